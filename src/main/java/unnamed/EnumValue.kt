package unnamed

/**
 * A tab of the soundscape or narration list: an enum constant whose label is also the catalog
 * tag it shows. Its companion lists the soundscape tabs (FilterOption).
 */
interface EnumValue {
    /** The tab's title, also the catalog tag that it keeps (for a category tab). */
    fun label(): String?

    companion object {
        val entries: List<FilterOption> get() = FilterOption.entries
        val ALL: FilterOption get() = FilterOption.ALL
        val STARRED: FilterOption get() = FilterOption.STARRED
        val NEW: FilterOption get() = FilterOption.NEW
    }
}
