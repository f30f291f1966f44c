package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R
import app.ixraria.roomdb.FavoriteVideoTable

/**
 * The favourite videos' tiles: a tap plays the video, the more button offers its actions.
 */
class FavouriteAdapter(
    private val onPlayClick: (FavoriteVideoTable) -> Unit,
    private val onMoreClick: (FavoriteVideoTable) -> Unit,
) : ListAdapter<FavoriteVideoTable, FavouriteAdapter.Holder>(Diff) {

    fun itemAt(position: Int): FavoriteVideoTable = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favourite_video, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = getItem(position).id
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvFavouriteVideoName)!!

        init {
            view.setOnClickListener { bindingAdapterPosition.takeIf { it >= 0 }?.let { onPlayClick(getItem(it)) } }
            view.findViewById<View>(R.id.ivFavouriteVideoMore)!!.setOnClickListener {
                bindingAdapterPosition.takeIf { it >= 0 }?.let { onMoreClick(getItem(it)) }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<FavoriteVideoTable>() {
        override fun areItemsTheSame(oldItem: FavoriteVideoTable, newItem: FavoriteVideoTable) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FavoriteVideoTable, newItem: FavoriteVideoTable) = oldItem == newItem
    }
}

/** The favourite's row, as its more-actions menu takes it. */
val FavoriteVideoTable.metadata: FavoriteVideoTable get() = this
