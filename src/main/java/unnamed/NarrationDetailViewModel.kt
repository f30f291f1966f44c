/*
 * Builds the detail screen state for one Story taken from saved state. At construction it prefers
 * the cached copy of the story and checks whether every narration file exists locally. It also
 * checks whether this story is the one playing and which narrator and sub-variation are selected,
 * then publishes all of that as uiState. When the story has variations, it also launches
 * coroutines that watch download queue states, download progress and settings.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

/**
 * ViewModel for Narration Detail Screen.
 */
class NarrationDetailViewModel(
    val context: Context,
    val narrationRepository: NarrationRepository,
    val settings: BreathingRepository,
    val analytics: EventTracker,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Construction fails with IllegalStateException when saved state has no Story under
     * "narration".
     */
    var story: Story = savedStateHandle.get<Story>("narration")
        ?: throw IllegalStateException(
            "NarrationDetailViewModel requires a Story argument under " +
                    "narration"
        )
    val uiStateFlow: MutableStateFlow<NarrationUiState>
    val uiState: StateFlow<NarrationUiState>

    init {
        // A StoryCache entry with the same id replaces the saved copy; if there is none, the saved
        // copy stays.
        story = StoryCache.stories.firstOrNull { it.id == story.id } ?: story

        // Downloaded when every narration file is present on external storage
        val isDownloaded = loadNarrationFiles().all { variation ->
            val fileName = variation.fileName()
            // Files are looked for by fileName() under Narration in the app's external files
            // directory. With no variations at all, all() is true, so such a story counts as
            // downloaded.
            val baseDir = context.getExternalFilesDir(null)?.absolutePath
            File(baseDir + File.separator + "Narration" + File.separator + fileName).exists()
        }
        val currentlyPlayingNarration = narrationRepository.playerState.flow.value
        val isCurrent = currentlyPlayingNarration.isNarrationPlaying && currentlyPlayingNarration.story?.id == story.id

        val narrators = story.variations
        val selectedNarratorId = story.selectedNarrator
        // The narrator is looked up by index, so an out-of-range selectedNarrator gives null, and
        // both selected ids in the state become null.
        val selectedNarrator: NarrationVariation? = narrators.getOrNull(selectedNarratorId)

        val selectedLevel1Id = story.selectedSubVariation
        val selectedLevel1 = selectedNarrator?.subVariations?.getOrNull(selectedLevel1Id)

        uiStateFlow = MutableStateFlow(
            NarrationUiState(
                isPlaying = isCurrent,
                isFavorite = story.isFavorite,
                isDownloaded = isDownloaded,
                isDownloading = false,
                showBottomSheet = false,
                isNetworkAvailable = true,
                selectedNarrationId = selectedNarrator?.id,
                selectedVariationId = selectedLevel1?.id
            )
        )
        uiState = uiStateFlow.asStateFlow()
        if (story.variations.isNotEmpty()) {
            val pendingDownloads = loadNarrationFiles()
            if (pendingDownloads.isNotEmpty()) {
                val get = pendingDownloads.map {
                    // Each queue state is keyed by the last path segment, for example
                    // "audio/a1.mp3" gives "a1.mp3".
                    DownloadQueue.getInstance(context).stateOf(it.path.substringAfterLast("/"))
                }
                viewModelScope.launch(block = DownloadWorkObserver(get, pendingDownloads, this, null))
            }

            viewModelScope.launch(block = DownloadProgressCollector(this, null))
            viewModelScope.launch(block = SettingsCollector(this, null))
        }
    }

    fun loadNarrationFiles(): ArrayList<NarrationVariation> {
        // all variations first, followed by all of their sub-variations
        val variations = story.variations
        val subVariations = ArrayList<NarrationVariation>()
        for (variation in variations) {
            subVariations.addAll(variation.subVariations)
        }
        // For example, variations A (with subs a1, a2) and B (with sub b1) give A, B, a1, a2, b1.
        return (variations + subVariations) as ArrayList<NarrationVariation>
    }
}
