/*
 * Wraps a story as a list row; two rows are equal only when they are of exactly the same class and
 * hold equal stories.
 */
package unnamed

/**
 * A narration row of the narration list.
 */
open class NarrationRowItem(@JvmField val story: Story) : ListItem() {
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && (other as NarrationRowItem).story == story

    override fun hashCode(): Int = story.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(story=${story.id})"
}
