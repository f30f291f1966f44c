package unnamed

/**
 * The latest copy of each narration (the catalog's, with the listener's choices).
 */
object StoryCache {
    @JvmStatic
    val stories: List<Story> get() = StoryList.stories
}
