package unnamed

/**
 * The narration list's tab menu; a tap on the search button or on a tab goes to callback.
 */
class NarrationTabAdapter(private val callback: Invokable) : TabListAdapter() {
    override fun onTabClick(item: ListItem) {
        callback.invoke(item)
    }
}
