/*
 * Items are diffed by the ListAdapter. Each item is sorted into a tab (type 1) or the search
 * button (type 0), and each type inflates its own layout. Only tabs are filled in when bound. Each
 * holder's click listener looks up the item at the holder's current position and passes it to the
 * subclass's onTabClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ixraria.R

/**
 * The tab menu of the soundscape and narration lists: a search button (TagHeaderItem) followed by
 * one tab per TagItem (its title with spaces for underscores), the selected one highlighted. A tap
 * is handed to onTabClick.
 */
abstract class TabListAdapter : ListAdapter<ListItem, TabListAdapter.TabHolder>(Diff) {

    abstract fun onTabClick(item: ListItem)

    /**
     * Anything that is not a TagItem, TagHeaderItem included, gets type 0 and so the search
     * layout.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is TagItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabHolder {
        val layout = if (viewType == 1) R.layout.item_tab_menu else R.layout.item_tab_search
        return TabHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = getItem(position)
        if (item is TagItem) {
            val title = holder.itemView as TextView
            // For example, a label "deep_sleep" becomes "Deep sleep": only the first character is
            // raised to upper case. A null label leaves the text null.
            title.text = (item.tag as EnumValue).label()?.replace('_', ' ')?.replaceFirstChar { it.uppercaseChar() }
            // Background and text colour are both set on every bind, since holders are recycled
            // and a reused row would otherwise keep the previous tab's look.
            title.setBackgroundResource(if (item.selected) R.drawable.bg_tab_selected else R.drawable.bg_tab_unselected)
            title.setTextColor(ContextCompat.getColor(title.context, if (item.selected) R.color.colorTabSelectedText else R.color.colorListText))
        }
    }

    inner class TabHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val position = bindingAdapterPosition
                // bindingAdapterPosition is -1 (NO_POSITION) while the holder is not bound to a
                // position, so such taps are dropped instead of reading an invalid index.
                if (position >= 0) {
                    onTabClick(getItem(position))
                }
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Two tabs with the same tag count as one item even if their selection changed, so the row
         * is rebound in place rather than replaced.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem === newItem || (oldItem is TagItem && newItem is TagItem && oldItem.tag == newItem.tag)

        /**
         * Contents are compared with the items' own equals, and a difference it reports makes
         * DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
    }
}
