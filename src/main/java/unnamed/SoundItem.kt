package unnamed

/** A soundscape row of the soundscape list; soundScape is its soundscape. */
open class SoundItem(@JvmField val soundScape: Sound) : SoundscapeRowItem(soundScape)
