/*
 * Shows favourite video rows as RecyclerView tiles, with each tile's text set to the row's id.
 * ListAdapter compares each submitted list with Diff and updates only the tiles that changed. The
 * click listeners are attached once per Holder and find their row at click time, so binding only
 * has to set the text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ixraria.R
import app.ixraria.roomdb.FavoriteVideoTable

/**
 * The favourite videos' tiles: a tap plays the video, the more button offers its actions.
 */
class FavouriteAdapter(
    private val onPlayClick: (FavoriteVideoTable) -> Unit,
    private val onMoreClick: (FavoriteVideoTable) -> Unit,
) : ListAdapter<FavoriteVideoTable, FavouriteAdapter.Holder>(Diff) {

    /**
     * Looks up the row at an adapter position; like getItem, it throws when the position is
     * outside the current list.
     */
    fun itemAt(position: Int): FavoriteVideoTable = getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_favourite_video, parent, false))

    /**
     * Only the name is set here, because the click listeners made in Holder's init stay valid when
     * a holder is rebound to another position.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = getItem(position).id
    }

    /** Its taps reach the callbacks through ButtonClickListener kind 0, the item from TaskDispatcher2 kind 4 (itemAt). */
    inner class Holder(view: View) : ItemViewHolder(view) {
        /**
         * The !! makes the holder fail when it is built if the inflated layout has no
         * tvFavouriteVideoName view, instead of failing later on bind.
         */
        val name: TextView = view.findViewById(R.id.tvFavouriteVideoName)!!

        init {
            // A tap on the whole tile goes to onPlayClick, while the more button below goes to
            // onMoreClick, and both are wired the same way apart from their callback.
            view.setOnClickListener(ButtonClickListener(this, ItemClickListener { item, _ -> onPlayClick(item as FavoriteVideoTable) }, TaskDispatcher2(4, this@FavouriteAdapter), 0))
            view.findViewById<View>(R.id.ivFavouriteVideoMore)!!.setOnClickListener(
                ButtonClickListener(this, ItemClickListener { item, _ -> onMoreClick(item as FavoriteVideoTable) }, TaskDispatcher2(4, this@FavouriteAdapter), 0)
            )
        }
    }

    /**
     * Rows are the same item when their ids match, and a tile is redrawn only when the two rows
     * are not equal by the row's equals.
     */
    private object Diff : DiffUtil.ItemCallback<FavoriteVideoTable>() {
        override fun areItemsTheSame(oldItem: FavoriteVideoTable, newItem: FavoriteVideoTable) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: FavoriteVideoTable, newItem: FavoriteVideoTable) = oldItem == newItem
    }
}

/** The favourite's row, as its more-actions menu takes it. */
val FavoriteVideoTable.metadata: FavoriteVideoTable get() = this
