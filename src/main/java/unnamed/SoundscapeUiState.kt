package unnamed

/**
 * What the soundscape list shows: the search query, the rows, the tab menu (its selected TagItem
 * is the tab shown) and whether the rows are still being built.
 */
data class SoundscapeUiState(
    @JvmField val searchQuery: String,
    @JvmField val items: List<SoundscapeListItem>,
    @JvmField val tagItems: List<ListItem>,
    @JvmField val isLoading: Boolean,
) {
    /** The selected tab, or null when none is. */
    val selectedTag: FilterOption?
        get() = tagItems.firstOrNull { it is TagItem && it.selected }?.let { (it as TagItem).tag as FilterOption }

    fun filter(): SoundFilter? = selectedTag

    companion object {
        /**
         * A copy of state in which mask bit 0 keeps the rows, bit 1 the tab menu, bit 2 the query
         * and bit 3 the loading flag; the other fields take the arguments.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: SoundscapeUiState, items: List<*>?, tagItems: List<*>?, searchQuery: String?, isLoading: Boolean, mask: Int) =
            SoundscapeUiState(
                if (mask and 4 != 0) state.searchQuery else searchQuery!!,
                if (mask and 1 != 0) state.items else items as List<SoundscapeListItem>,
                if (mask and 2 != 0) state.tagItems else tagItems as List<ListItem>,
                if (mask and 8 != 0) state.isLoading else isLoading,
            )
    }
}
