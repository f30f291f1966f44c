package unnamed

/**
 * What a detail screen (narration or soundscape) shows besides its item: whether the item plays,
 * is starred, is downloaded or downloading (with the download's percentage), and the ids of the
 * chosen narrator (or variation) and level.
 */
data class NarrationUiState(
    val isPlaying: Boolean,
    val isFavorite: Boolean,
    val isDownloaded: Boolean,
    val isDownloading: Boolean,
    val showBottomSheet: Boolean,
    val isNetworkAvailable: Boolean,
    val selectedNarrationId: String?,
    val selectedVariationId: String?,
    val downloadProgress: Int = 0,
)
