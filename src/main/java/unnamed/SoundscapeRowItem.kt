/*
 * Wraps one soundscape as a list row that compares by its soundscape.
 */
package unnamed

/**
 * A soundscape row of the soundscape list.
 */
open class SoundscapeRowItem(@JvmField val soundscape: Sound) : ListItem() {
    /**
     * The exact-class check keeps a row unequal to a card that holds the same soundscape.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as SoundscapeRowItem).soundscape == soundscape

    override fun hashCode(): Int = soundscape.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(soundscape=${soundscape.id})"
}
