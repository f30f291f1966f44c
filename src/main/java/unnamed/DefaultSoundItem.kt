package unnamed

/** A soundscape row, as the list's view model builds it. */
class DefaultSoundItem(sound: Sound) : SoundItem(sound)
