package unnamed

/**
 * The catalog's narrations as the narration screens show them (StoryCatalog's Stories, first made
 * from the catalog's Narrations when it holds none). groups is the narrations by their first tag.
 */
object StoryList {
    @JvmStatic
    val stories: List<Story>
        get() = synchronized(StoryCatalog.stories) {
            if (StoryCatalog.stories.isEmpty()) {
                Catalog.narrations.mapTo(StoryCatalog.stories) { it.toStory() }
            }
            StoryCatalog.stories.toList()
        }

    @JvmStatic
    val groups: Map<String, List<Story>>
        get() = stories.groupBy { it.tags.firstOrNull() ?: "" }

    @JvmStatic
    fun find(id: String?): Story? = stories.firstOrNull { it.id == id }
}

/** This narration as a Story: its catalog entry with the listener's star, narrator and level. */
fun Narration.toStory(): Story = Story.copy(story, isFavorite, trackIndex, levelIndex, 0)
