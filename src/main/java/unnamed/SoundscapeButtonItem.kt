package unnamed

/**
 * The action button row of a list ("Random ..." or "Turn off ..."), showing label.
 */
open class SoundscapeButtonItem(@JvmField val label: String) : ListItem() {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as SoundscapeButtonItem).label == label

    override fun hashCode(): Int = label.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(label=$label)"
}
