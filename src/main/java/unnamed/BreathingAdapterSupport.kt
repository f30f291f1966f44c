package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

/** A list row's holder. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * A list adapter whose items are diffed in the background (androidx's ListAdapter, with its
 * differ open to callers).
 */
abstract class DiffListAdapter(callback: ItemDiffCallback) : RecyclerView.Adapter<BaseViewHolder>() {
    @JvmField
    val differ: AsyncListDiffer<Any?> = AsyncListDiffer(this, callback)

    open fun getItem(position: Int): Any? = differ.currentList[position]

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(items: List<Any?>?) = differ.submitList(items)
}

/** A row's views: its root and the view showing its content. */
class ViewBindingHolder(@JvmField val root: Any, @JvmField val kind: Int, @JvmField val content: Any)

/** A breathing tag tab. */
class TabViewHolder(@JvmField val binding: ViewBindingHolder) : BaseViewHolder(binding.root as View)

/** The trailing "plus" item that adds a tag. */
class PlusViewHolder(root: LinearLayout) : BaseViewHolder(root)

/** What a list does when one of its items is tapped. */
interface ItemFunction {
    fun invoke(item: Any?)
}

/** What a list does when its extra action item (the "plus") is tapped. */
interface AdapterCallback {
    fun onAction()
}

/** A tap on a tab. */
class TabClickListener(private val holder: BaseViewHolder, @JvmField val kind: Int, private val adapter: BreathingTabMenuAdapter) :
    View.OnClickListener {
    override fun onClick(view: View?) = BreathingTabMenuAdapter.dispatchClick(holder, adapter)
}

/** A tap on the "plus" item. */
class PlusClickListener(@JvmField val kind: Int, private val adapter: BreathingTabMenuAdapter) : View.OnClickListener {
    override fun onClick(view: View?) = adapter.itemBinder.onAction()
}

object ResourceDrawables {
    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}

object ResourceColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
