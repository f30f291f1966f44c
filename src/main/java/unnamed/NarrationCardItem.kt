package unnamed

/**
 * The card of the narration that plays now, at the top of the narration list.
 */
open class NarrationCardItem(@JvmField val story: Story) : ListItem() {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as NarrationCardItem).story == story

    override fun hashCode(): Int = story.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(story=${story.id})"
}
