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

/** This soundscape as a Sound: its catalog entry with the listener's star and variation. */
fun SoundScape.toSound(): Sound = Sound.copy(sound, isFavorite, selectedVariation, 0)

/** This track as a NarrationVariation (its levels become sub-variations). */
fun AudioTrack.toVariation(): NarrationVariation =
    NarrationVariation(name, fileName(), url, levels.map { it.toVariation() })
