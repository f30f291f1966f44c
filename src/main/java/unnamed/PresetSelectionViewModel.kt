package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The preset screen's state: the catalog's presets matching the search, and the choice made. In
 * skip mode (opened from the player) the list starts with the "skip" preset, shown as the "turn
 * off audio" row, and choosing the preset already chosen resets the choice to "skip".
 */
class PresetSelectionViewModel(
    private val sounds: SoundRepository,
    private val narrations: NarrationRepository,
    @JvmField val tracker: EventTracker,
) : ViewModel() {
    /** What TaskDispatcher2's preset branch (kind 15) plays a choice through. */
    @JvmField val player = Player(narrations, sounds)

    var skipMode = false
    private var query = ""
    private val presetsState = MutableStateFlow<List<Preset>>(emptyList())
    val presets: StateFlow<List<Preset>> = presetsState.asStateFlow()

    /** Set once a choice is made (Marker.second in skip mode, else Marker.first): the screen then closes. */
    val flag = MutableStateFlow<Marker?>(null)

    fun getPresets(skipMode: Boolean) {
        this.skipMode = skipMode
        refreshSelection(skipMode)
    }

    /** Keeps the presets whose title or keywords hold text (all of them for a blank text). */
    fun search(text: String) {
        query = text.trim()
        refreshSelection(skipMode)
    }

    /** Lists the presets again, so that the chosen one is redrawn. */
    fun refreshSelection(skipMode: Boolean) {
        val presets = Catalog.stories.filterIsInstance<Preset>().filter { it.presetId != SKIP }
        presetsState.value = if (query.isEmpty()) {
            if (skipMode) listOf(Preset(SKIP, "", emptyList<String>(), "off", "off", emptyList<String>(), "")) + presets else presets
        } else {
            presets.filter { preset ->
                preset.title.contains(query, true) || preset.keywords.any { (it as String).contains(query, true) }
            }
        }
    }

    /** The "turn off audio" row: no preset, no narration and no soundscape; the screen closes. */
    fun turnOffAudio() {
        PrefsHolder.prefs.edit().putString("selected_preset", SKIP).apply()
        narrations.clearSelection()
        sounds.clearSelection()
        flag.value = Marker.second
    }

    companion object {
        const val SKIP = "skip"
    }
}
