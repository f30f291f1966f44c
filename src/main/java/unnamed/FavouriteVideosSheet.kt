package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import app.ixraria.roomdb.FavoriteVideoTable
import app.ixraria.roomdb.IxrariaDatabase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The favourite videos, in two columns; choosing one hands it to onVideoSelected and closes the sheet.
 */
class FavouriteVideosSheet : BottomSheetDialogFragment() {
    @JvmField
    var onVideoSelected: ((FavoriteVideoTable) -> Unit)? = null

    private val adapter = Adapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_favourite_video_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.rvFavouriteList)!!
        list.layoutManager = GridLayoutManager(requireContext(), 2)
        list.adapter = adapter
        view.findViewById<View>(R.id.ivCloseFavouriteList)!!.setOnClickListener { dismiss() }
        val dao = (ComponentManager.app(requireContext()).databaseProvider.get() as IxrariaDatabase).ixrariaDao()
        viewLifecycleOwner.lifecycleScope.launch {
            dao.observeVideos().collect {
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<FavoriteVideoTable> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_favourite_video, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = items[position]
            holder.itemView.findViewById<TextView>(R.id.tvFavouriteVideoName)!!.text = video.id
            holder.itemView.setOnClickListener {
                onVideoSelected?.invoke(video)
                dismiss()
            }
        }
    }
}
