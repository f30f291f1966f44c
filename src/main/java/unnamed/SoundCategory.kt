package unnamed

/** A tab of the soundscape list. */
typealias SoundCategory = FilterOption
