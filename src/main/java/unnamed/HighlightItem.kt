package unnamed

/** The card of the soundscape that plays now. */
open class HighlightItem(soundScape: Sound) : SoundscapeCardItem(soundScape)
