package unnamed

/** The soundscape list's player. */
typealias AppStore = SoundRepository
