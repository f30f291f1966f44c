package unnamed

/**
 * What the soundscape detail shows of its soundscape. singleVariation: its variations play in turn,
 * so none is chosen.
 */
data class SoundScapeDetailState(
    val variations: List<NarrationVariation>,
    val imageUrl: String,
    val titles: List<String>,
    val description: String?,
    val title: String,
    val singleVariation: Boolean,
    val selectedVariation: Int,
    val goodForItems: List<String>,
    val techniqueItems: List<String>,
) {
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun of(sound: Sound) = SoundScapeDetailState(
            sound.variations as List<NarrationVariation>, sound.icon, sound.tags as List<String>, sound.description,
            sound.name, sound.cycle, sound.selectedVariation, sound.purposes as List<String>, sound.techniques as List<String>,
        )
    }
}
