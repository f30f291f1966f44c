package unnamed

/**
 * The player's view of the loaded content (Catalog): its videos, and lookups by id.
 */
object MediaCatalog {
    @JvmStatic
    val videos: List<VideoItem>
        get() = Catalog.videos

    /**
     * The preset stored under this id; the id must be one of the loaded presets.
     */
    @JvmStatic
    fun findPreset(id: String): Preset = Catalog.stories.filterIsInstance<Preset>().first { it.presetId == id }

    @JvmStatic
    fun findSound(id: String): SoundScape? = Catalog.findSoundScape(id)

    @JvmStatic
    fun findStory(id: String): Narration? = Catalog.findNarration(id)
}
