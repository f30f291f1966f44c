package unnamed

/** A variation of a soundscape. */
typealias SoundVariation = NarrationVariation
