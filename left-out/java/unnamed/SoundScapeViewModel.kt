/*
 * Keeps a sound list screen's ViewState in a StateFlow and rebuilds its items whenever playback
 * state or the starred set changes. The chips are seeded once at construction. refreshList reads
 * the selected chip and the search text from the current state and passes them to buildItems,
 * which assembles header, preview and sound rows. buildItems reads starred ids from the
 * selectedIds cache, which the settings collector fills.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ixraria.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SoundScapeViewModel(
    private val context: Context,
    private val soundRepository: AudioSessionController,
    private val stringProvider: StringProvider,
    private val settings: DatabaseHolder,
    private val analyticsTracker: SettingsStore
) : ViewModelBase() {

    /**
     * Changes go through update, so each copy applies to the latest value.
     */
    private val stateFlow = MutableStateFlow(
        ViewState(searchText = "", items = emptyList(), chips = emptyList(), isLoading = false)
    )
    private val stateHolder = stateFlow.asStateFlow()

    init {
        openEventChannel(1)
    }

    private var selectedIds: Set<String> = emptySet()

    private val labelsByCategory = FilterType.entries.withIndex().associate { it.value.key to it.index }

    private val allSounds: List<SoundScape> by lazy {
        Catalog.allSounds
    }


    /**
     * This block sits after selectedIds, so that field is already set before either collector can
     * call refreshList.
     */
    init {
        val labelItems = listOf(EmptyItem)
        // The chips are EmptyItem followed by one wrapper per FilterType, and only the first
        // wrapper is marked selected.
        val chipItems = FilterType.entries.mapIndexed { i, filter -> ItemWrapper(filter, i == 0) }

        stateFlow.update { it.copy(chips = labelItems + chipItems) }

        viewModelScope.launch { soundRepository.playback.stateFlow.collect { refreshList() } }
        viewModelScope.launch {
            settings.starredIds.collect {
                selectedIds = it
                refreshList()
            }
        }
    }

    fun refreshList() {
        val state = stateFlow.value
        // With no selected chip the list falls back to ALL, and whitespace-only search text counts
        // as no search.
        val filter = state.selectedFilter() ?: FilterType.ALL
        val search = state.searchText
        val items = buildItems(filter, if (search.isBlank()) null else search)
        stateFlow.update { it.copy(items = items, isLoading = false) }
    }

    /**
     * Builds SoundScapeViewModel.ViewState.items for the currently selected filter chip and search bar text.
     */
    fun buildItems(filter: Filter, search: String?): List<Item> {
        val items = mutableListOf<Item>()
        val playerState = soundRepository.playback.stateFlow.value
        val soundId = playerState.soundId
        val isSoundscapePlaying = soundId.isValidId()

        val isSearching = !search.isNullOrBlank()

        // Outside search, the header depends on the filter. ALL gets the turn-off header only
        // while playing. STARRED and OFFLINE get a random header only when they have content.
        // Other categories always get one.
        if (!isSearching) {
            if (filter == FilterType.ALL) {
                if (isSoundscapePlaying) items += HeaderItem(stringProvider.context.getString(R.string.turn_off_soundscape))
            } else if (filter == FilterType.STARRED) {
                if (selectedIds.isNotEmpty()) {
                    items += HeaderItem(
                        stringProvider.context.getString(R.string.random)
                                + " " + "${filter.label()}"
                    )
                }
            } else if (filter == FilterType.OFFLINE) {
                // list returns null when the folder is missing, and isNullOrEmpty treats that like
                // an empty folder.
                val fileNames = File(context.getExternalFilesDir(null), "SoundScape").list()
                if (!fileNames.isNullOrEmpty()) {
                    items += HeaderItem(
                        stringProvider.context.getString(R.string.random)
                                + " " + "${filter.label()}"
                    )
                }
            } else {
                items += HeaderItem(
                    stringProvider.context.getString(R.string.random)
                            + " " + "${filter.label()}"
                )
            }
        } else {
            if (isSoundscapePlaying) items += HeaderItem(stringProvider.context.getString(R.string.turn_off_soundscape))
        }

        // The playing sound is previewed only outside search, and it is marked starred if its id
        // is in selectedIds.
        if (!isSearching && isSoundscapePlaying) {
            playerState.currentSound?.let {
                items += PreviewItem(it.copy(isSelected = selectedIds.contains(it.id), progress = 0))
            }
        }

        val sounds = when {
            isSearching -> {
                val normalizedSearch = search!!.lowercase(Locale.ENGLISH)
                // Matches the title or subtitle ignoring case, so a search for rain keeps a sound
                // titled Heavy Rain.
                Catalog.allSounds.filter {
                    it.title.contains(
                        normalizedSearch,
                        ignoreCase = true
                    ) || it.subtitle.contains(normalizedSearch, ignoreCase = true)
                }
            }

            // ALL uses the lazily cached list, which is fixed at first access; the other branches
            // read Catalog.allSounds on each call.
            filter == FilterType.ALL -> allSounds

            filter == FilterType.STARRED -> Catalog.allSounds.filter { selectedIds.contains(it.id) }

            // Newest first: createdAt 30 sorts before 10.
            filter == FilterType.NEW -> Catalog.allSounds.sortedWith(compareByDescending { it.createdAt })

            filter == FilterType.OFFLINE -> {
                val fileNames = File(context.getExternalFilesDir(null), "SoundScape").list()?.toSet() ?: emptySet()
                if (fileNames.isNotEmpty()) Catalog.allSounds.filter { sound ->
                    sound.resources.matchesAny(
                        fileNames
                    )
                } else emptyList()
            }

            else -> {
                val category = filter.label()
                // Other filters match their label against tags, and a null or empty label yields
                // no sounds.
                if (!category.isNullOrEmpty()) {
                    Catalog.allSounds.filter { it.tags.contains(category) }
                } else emptyList()
            }
        }

        // Each row is a copy that takes its starred state from selectedIds and has its progress
        // reset to 0.
        items += sounds.map { SoundItem(it.copy(isSelected = selectedIds.contains(it.id), progress = 0)) }
        return items.toList()
    }

    /**
     * A resource with children is judged only by its descendants, never by its own fileName, so
     * nesting of any depth is searched.
     */
    private fun List<AudioResource>.matchesAny(fileNames: Set<String>): Boolean = any { resource ->
        if (resource.children.isNotEmpty()) resource.children.matchesAny(fileNames)
        else !resource.fileName().isNullOrBlank() && resource.fileName() in fileNames
    }
}
