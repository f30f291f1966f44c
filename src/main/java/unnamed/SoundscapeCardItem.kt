package unnamed

/**
 * The card of the soundscape that plays now, at the top of the soundscape list.
 */
open class SoundscapeCardItem(@JvmField val soundscape: Sound) : ListItem() {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as SoundscapeCardItem).soundscape == soundscape

    override fun hashCode(): Int = soundscape.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(soundscape=${soundscape.id})"
}
