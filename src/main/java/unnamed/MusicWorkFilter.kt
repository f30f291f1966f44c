package unnamed

/** A tab of the narration list. */
typealias MusicWorkFilter = NarrationFilter
