package unnamed

/** A tab of the narration list. */
typealias BrowseFilter = NarrationFilter
