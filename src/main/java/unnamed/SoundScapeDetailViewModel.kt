package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The soundscape detail's state: the soundscape (saved state "soundscape") as state, and whether
 * it plays, is starred and is downloaded (its files in the SoundScape folder) as uiState.
 */
class SoundScapeDetailViewModel(
    handle: SavedStateHandle,
    @JvmField val repository: SoundRepository,
    @JvmField val context: Context,
) : ViewModel() {
    var sound: Sound = handle.get<Sound>("soundscape")?.let { SoundList.find(it.id) ?: it } ?: SoundList.all.first()
    var state: SoundScapeDetailState = SoundScapeDetailState.of(sound)

    val uiStateFlow = MutableStateFlow(
        NarrationUiState(false, sound.isFavorite, files().all { it.exists() }, false, false, true, null, null),
    )
    val uiState: StateFlow<NarrationUiState> = uiStateFlow.asStateFlow()

    init {
        viewModelScope.launch {
            repository.playerState.collect { player -> uiStateFlow.update { it.copy(isPlaying = player.soundscape?.id == sound.id) } }
        }
        val downloads = DownloadQueue.getInstance(context)
        val states = state.variations.map { downloads.stateOf(it.fileName()) }
        if (states.isNotEmpty()) {
            viewModelScope.launch {
                combine(states) { it.toList() }.collect { values ->
                    val downloading = values.any { it in 0..99 }
                    uiStateFlow.update {
                        it.copy(
                            isDownloading = downloading,
                            isDownloaded = values.all { v -> v == 100 } || (!downloading && files().all { f -> f.exists() }),
                            downloadProgress = values.sumOf { v -> v.coerceAtLeast(0) } / values.size,
                        )
                    }
                }
            }
        }
    }

    /** Where the soundscape's variations are saved when downloaded. */
    fun files(): List<File> = state.variations.map {
        File(context.getExternalFilesDir(null), "SoundScape" + File.separator + it.fileName())
    }

    /** Chooses variation index (kept for the next plays) and plays it if the soundscape plays. */
    fun selectVariation(index: Int) {
        sound = sound.selectVariation(index)
        state = SoundScapeDetailState.of(sound)
        if (uiStateFlow.value.isPlaying) repository.select(sound)
        uiStateFlow.update { it.copy(selectedVariationId = state.variations.getOrNull(index)?.name) }
    }
}
