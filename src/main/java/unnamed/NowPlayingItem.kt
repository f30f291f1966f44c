package unnamed

/** The card of the soundscape that plays now, as the list's view model builds it. */
class NowPlayingItem(sound: Sound) : HighlightItem(sound)
