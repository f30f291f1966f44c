package unnamed

import kotlinx.coroutines.flow.update

/**
 * Tab and search changes of the soundscape and narration lists: each updates the list's state,
 * then rebuilds its rows. A blank query shows the selected tab's rows.
 */
object ListStates {
    @JvmStatic
    fun selectTag(viewModel: SoundscapeListViewModel, tag: EnumValue) {
        viewModel.internalState.update { it.copy(tagItems = select(it.tagItems, tag)) }
        SoundscapeListViewModel.refreshItems(viewModel)
    }

    @JvmStatic
    fun search(viewModel: SoundscapeListViewModel, query: String) {
        viewModel.internalState.update { it.copy(searchQuery = query) }
        SoundscapeListViewModel.refreshItems(viewModel)
    }

    @JvmStatic
    fun selectTag(viewModel: MusicBrowseViewModel, tag: EnumValue) {
        viewModel._state.update { it.copy(tags = select(it.tags, tag)) }
        viewModel.startContent()
    }

    @JvmStatic
    fun search(viewModel: MusicBrowseViewModel, query: String) {
        viewModel._state.update { it.copy(query = query) }
        viewModel.startContent()
    }

    private fun select(tabs: List<ListItem>, tag: EnumValue): List<ListItem> =
        tabs.map { if (it is TagItem) TagItem(it.tag as EnumValue, it.tag == tag) else it }
}
