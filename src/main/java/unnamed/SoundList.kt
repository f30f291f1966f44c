package unnamed

/**
 * The catalog's soundscapes as the soundscape screens show them (SoundCatalog's Sounds, first
 * made from the catalog's SoundScapes when it holds none).
 */
object SoundList {
    @JvmStatic
    val all: List<Sound>
        get() = synchronized(SoundCatalog.sounds) {
            if (SoundCatalog.sounds.isEmpty()) {
                Catalog.soundScapes.mapTo(SoundCatalog.sounds) { it.toSound() }
            }
            SoundCatalog.sounds.toList()
        }

    @JvmStatic
    fun find(id: String?): Sound? = all.firstOrNull { it.id == id }
}

/** This soundscape as a Sound, with what the catalog's SoundScape holds. */
fun SoundScape.toSound(): Sound = Sound(
    id, title, emptyList<String>(), icon, tags, emptyList<String>(), emptyList<String>(),
    variations.map { it.toVariation() }, true, playAllVariations, false, 0, false, false, "",
    emptyList<String>(), "", "", "", isFavorite, false, false, selectedVariation,
)

/** This track as a NarrationVariation (its levels become sub-variations). */
fun AudioTrack.toVariation(): NarrationVariation =
    NarrationVariation(name, fileName(), url, levels.map { it.toVariation() })
