/*
 * Holds the browse screen's state in a MutableStateFlow and rebuilds its item list from the
 * current filter, search query, narration playback and starred story ids. Construction seeds the
 * filter tags and launches two jobs in viewModelScope; startContent reads the state, calls
 * buildItems and writes the items back. Every state write is a compare-and-set loop, so a
 * concurrent update causes a retry instead of being overwritten.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixraria.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class MusicBrowseViewModel(
    val musicRepository: MusicRepository,
    val resourceProvider: ResourceProvider,
    val playbackRepository: PlaybackRepository,
    val analyticsTracker: AnalyticsTracker
) : ViewModel() {

    val _state = MutableStateFlow(
        MusicBrowseUiState(
            query = "",
            items = emptyList(),
            tags = emptyList(),
            showList = false
        )
    )

    val uiStateHolder = HomeUiStateHolder(_state)

    init {
        // Return value is discarded.
        BufferFactory.create(1)
    }

    /**
     * Ids of starred stories; buildItems reads it for the STARRED filter and to set isFavorite on
     * every row and the featured item.
     */
    var selectedStoryIds: Set<String> = emptySet()

    val filterIndexById =
        MusicWorkFilter.entries.withIndex().associate { it.value.id to it.index }

    /**
     * Computed once on first access; buildItems casts its value to the story list shown under the
     * ALL filter.
     */
    val allStories = lazy(ViewModelLambda(12, this))

    init {
        // Retries until compareAndSet succeeds, so a state change between read and write is kept;
        // only the tags are replaced.
        while (true) {
            val current = _state.value
            // A Header comes first, then one Tag per filter with only index 0 selected, e.g. three
            // filters give four items with the first Tag selected.
            val updatedTags = listOf(MusicBrowseItem.Header) + MusicWorkFilter.entries.mapIndexed { index, filter ->
                MusicBrowseItem.Tag(
                    filter = filter,
                    isSelected = index == 0
                )
            }

            val updated = current.copy(tags = updatedTags)
            if (_state.compareAndSet(current, updated)) break
        }

        viewModelScope.launch(block = LottieTaskWrapper(this@MusicBrowseViewModel))
        viewModelScope.launch(block = BrowseUpdateJob(this@MusicBrowseViewModel))
    }

    fun startContent() {
        val currentState = _state.value
        // A missing filter falls back to ALL, and a blank query is passed as null so buildItems
        // treats it as no search.
        val filter = currentState.filter ?: MusicWorkFilter.ALL

        val s = currentState.query
        val query = if (s.isBlank()) null else s
        val items = buildItems(filter, query)

        while (true) {
            val prev = _state.value
            if (_state.compareAndSet(prev, prev.copy(items = items, showList = false))) break
        }
    }

    fun buildItems(filter: BrowseFilter, queryNorm: String?): List<MusicBrowseItem> {
        val result = ArrayList<MusicBrowseItem>()
        val playerState = musicRepository.playerState.flow.value
        val isNarrating = playerState.isNarrationPlaying
        val isQueryBlank = queryNorm == null || queryNorm.isBlank()

        // With a search or the ALL filter, a turn-off button appears only while narration plays;
        // STARRED gets a random button only when some story is starred; any other filter always
        // gets one, titled with the random text, a space and the filter label.
        if (!isQueryBlank || filter == MusicWorkFilter.ALL) {
            if (isNarrating) {
                result.add(
                    MusicBrowseItem.TextButton(
                        title = resourceProvider.context.getString(R.string.turn_off_narration)
                    )
                )
            }
        } else if (filter == MusicWorkFilter.STARRED) {
            if (selectedStoryIds.isNotEmpty()) {
                val label = resourceProvider.context.getString(R.string.random) + " " + filter.label()
                result.add(MusicBrowseItem.TextButton(title = label))
            }
        } else {
            val label = resourceProvider.context.getString(R.string.random) + " " + filter.label()
            result.add(MusicBrowseItem.TextButton(title = label))
        }

        if (isQueryBlank && isNarrating) {
            val narration = playerState.narration
            if (narration != null) {
                val narrationItem = narration.copy(isFavorite = selectedStoryIds.contains(narration.id))
                result.add(MusicBrowseItem.FeaturedItem(narration = narrationItem))
            }
        }

        // A non-blank query overrides the filter and keeps stories whose name or description
        // contains it, ignoring case.
        val list: List<Story> = when {
            !queryNorm.isNullOrBlank() -> {
                val lowered = queryNorm.lowercase(Locale.ENGLISH)
                val local = StoryList.stories
                local.filter { story ->
                    story.name.contains(lowered, true) ||
                            story.description.contains(lowered, true)
                }
            }
            filter == MusicWorkFilter.ALL -> {
                @Suppress("UNCHECKED_CAST")
                allStories.value as List<Story>
            }
            filter == MusicWorkFilter.STARRED -> {
                val local = StoryList.stories
                local.filter { selectedStoryIds.contains(it.id) }
            }
            filter == MusicWorkFilter.NEW -> {
                val local = StoryList.stories
                local.sortedWith(
                    IndexedComparator(17)
                )
            }
            else -> {
                val groups = StoryList.groups
                val tag = filter.label()
                // A null or empty label yields no rows; otherwise only stories whose tags contain
                // that exact label are kept.
                if (tag.isNullOrEmpty()) {
                    emptyList()
                } else {
                    val local = StoryList.stories
                    local.filter { story -> story.tags.contains(tag) }
                }
            }
        }

        // Each row holds a copy of its story with isFavorite set, leaving the StoryList entries
        // unchanged.
        list.mapTo(result) { story ->
            val item = story.copy(isFavorite = selectedStoryIds.contains(story.id))
            MusicBrowseItem.Row(story = item)
        }

        return result.toList()
    }

}
