package unnamed

/**
 * What the narration list shows: the search query, the rows, the tab menu (its selected TagItem
 * is the tab shown) and whether the list is being rebuilt for a new tab.
 */
data class MusicBrowseUiState(
    @JvmField val query: String,
    @JvmField val items: List<MusicBrowseItem>,
    @JvmField val tags: List<MusicBrowseItem>,
    @JvmField val showList: Boolean,
) {
    /** The selected tab, or null when none is. */
    val filter: NarrationFilter?
        get() = tags.firstOrNull { it is TagItem && it.selected }?.let { (it as TagItem).tag as NarrationFilter }

    companion object {
        /**
         * A copy of state in which mask bit 0 keeps the rows, bit 1 the tab menu, bit 2 the query
         * and bit 3 the showList flag; the other fields take the arguments.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(state: MusicBrowseUiState, items: List<*>?, tags: List<*>?, query: String?, showList: Boolean, mask: Int) =
            MusicBrowseUiState(
                if (mask and 4 != 0) state.query else query!!,
                if (mask and 1 != 0) state.items else items as List<MusicBrowseItem>,
                if (mask and 2 != 0) state.tags else tags as List<MusicBrowseItem>,
                if (mask and 8 != 0) state.showList else showList,
            )
    }
}
