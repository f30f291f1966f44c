package unnamed

/** The narration list's player and favourites. */
typealias MusicRepository = NarrationRepository
