/*
 * Holds the soundscape list screen's state and rebuilds its item list whenever the player state or
 * the starred ids emit. The state starts empty, then gets a tag header followed by one tag per
 * category, with only the first marked selected. refreshItems reads the selected tag and the
 * search query from the current state and calls buildItems. It then writes the items back with
 * isLoading cleared. buildItems lays out an optional header, then an optional now-playing row,
 * then the matching sounds, each flagged selected when its id is starred.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixraria.R
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SoundscapeListViewModel(
    val store: AppStore,
    val context: AppContext,
    val soundRepository: SoundRepository,
    val tracker: EventTracker,
) : ViewModel() {

    val internalState = MutableStateFlow(SoundscapeUiState("", emptyList(), emptyList(), false))
    val uiState: StateFlow<SoundscapeUiState> = internalState.asStateFlow()

    init {
        EventChannels.create(1)
    }

    /**
     * Replaced on each starredIds emission; it stays empty until the first one, so nothing is
     * marked selected before then.
     */
    var selectedIds: Set<String> = emptySet()

    // Category key to its position among all categories.
    val categoryMap: Map<String, Int> =
        EnumValue.entries.withIndex().associate { (index, category) -> category.key to index }

    /**
     * The ALL tag returns this list as first read, while the other branches read SoundList.all on
     * every build.
     */
    val allItems by lazy { SoundList.all }

    init {
        val enumCat = EnumValue.entries
        val tagItems = enumCat.mapIndexed { index, category ->
            TagItem(category, index == 0)
        }

        internalState.update { current ->
            current.copy(tagItems = listOf(TagHeaderItem) + tagItems)
        }

        // Both collectors run in viewModelScope, so they stop when the view model is cleared.
        viewModelScope.launch {
            store.playerState.collect { refreshItems(this@SoundscapeListViewModel) }
        }
        viewModelScope.launch {
            soundRepository.starredIds.collect { ids ->
                selectedIds = ids
                refreshItems(this@SoundscapeListViewModel)
            }
        }
    }

    fun buildItems(
        tag: SoundCategory,
        query: String?,
    ): List<SoundscapeListItem> {
        val items = mutableListOf<SoundscapeListItem>()
        val player = store.playerState.value
        val isPlaying = player.isPlaying
        // A null or whitespace-only query counts as no search.
        val isSearching = query != null && !query.isBlank()

        // While searching or on ALL, a turn-off header is added only during playback. STARRED gets
        // a random header only when something is starred. Every other tag always gets one.
        when {
            isSearching -> {
                if (isPlaying) {
                    items.add(HeaderItem(context.resources.getString(R.string.turn_off_soundscape)))
                }
            }

            tag == EnumValue.ALL -> {
                if (isPlaying) {
                    items.add(HeaderItem(context.resources.getString(R.string.turn_off_soundscape)))
                }
            }

            tag == EnumValue.STARRED -> {
                if (selectedIds.isNotEmpty()) {
                    items.add(
                        HeaderItem(
                            String.format(
                                "%s %s",
                                context.resources.getString(R.string.random),
                                tag.label(),
                            ),
                        ),
                    )
                }
            }

            else -> {
                items.add(
                    HeaderItem(
                        String.format(
                            "%s %s",
                            context.resources.getString(R.string.random),
                            tag.label(),
                        ),
                    ),
                )
            }
        }

        // The now-playing row is left out during a search, when nothing is playing, or when the
        // player has no sound.
        if (!isSearching && isPlaying) {
            player.sound?.let { current ->
                items.add(NowPlayingItem(current.copy(isSelected = selectedIds.contains(current.id))))
            }
        }

        // A search ignores the tag and matches name or description without regard to case, so the
        // query "Rain" matches a sound named "rainfall".
        val sounds = if (isSearching) {
            val q = query!!.lowercase(Locale.ENGLISH)
            SoundList.all.filter { sound ->
                sound.name.contains(q, ignoreCase = true) ||
                    sound.description.contains(q, ignoreCase = true)
            }
        } else {
            when {
                tag == EnumValue.ALL -> allItems
                tag == EnumValue.STARRED ->
                    SoundList.all.filter { selectedIds.contains(it.id) }

                tag == EnumValue.NEW ->
                    SoundList.all.sortedWith(SortComparator(22))

                else -> {
                    val tagName = tag.label()
                    // A tag with a null or empty label yields no sounds rather than every sound.
                    if (!tagName.isNullOrEmpty()) {
                        SoundList.all.filter { sound ->
                            tagName in (sound.tags as List<*>)
                        }
                    } else {
                        emptyList()
                    }
                }
            }
        }

        // Each listed sound is a copy whose isSelected comes from selectedIds, so the shared
        // SoundList entries are left unchanged.
        items.addAll(
            sounds.map { sound ->
                DefaultSoundItem(sound.copy(isSelected = selectedIds.contains(sound.id)))
            },
        )

        return items.toList()
    }

    companion object {
        @JvmStatic
        fun refreshItems(viewModel: SoundscapeListViewModel) {
            val state = viewModel.internalState
            val current = state.value
            val tag = current.selectedTag ?: EnumValue.ALL
            val items = viewModel.buildItems(tag, current.searchQuery.takeIf { it.isNotBlank() })
            // Only items and isLoading change; the tag, query and tag items are kept.
            state.update { it.copy(items = items, isLoading = false) }
        }
    }
}
