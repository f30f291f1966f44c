package unnamed

/**
 * A tab of the soundscape list.
 */
interface SoundFilter : EnumValue
