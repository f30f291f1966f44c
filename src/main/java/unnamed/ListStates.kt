package unnamed

/**
 * Tab and search changes of the soundscape and narration lists: the rows are built for the new
 * tab or query, and TaskDispatcher's list kinds (12 and 13 soundscapes, 6 and 7 narrations) put
 * them in the list's state with the tab or query. A blank query shows the selected tab's rows.
 */
object ListStates {
    @JvmStatic
    fun selectTag(viewModel: SoundscapeListViewModel, tag: EnumValue) {
        val query = viewModel.internalState.value.searchQuery.takeIf { it.isNotBlank() }
        TaskDispatcher(viewModel, tag).invoke(listOf(viewModel.buildItems(tag as FilterOption, query)))
    }

    @JvmStatic
    fun search(viewModel: SoundscapeListViewModel, query: String) {
        val tag = viewModel.internalState.value.selectedTag ?: EnumValue.ALL
        TaskDispatcher(viewModel, 13, query).invoke(listOf(viewModel.buildItems(tag, query.takeIf { it.isNotBlank() })))
    }

    @JvmStatic
    fun selectTag(viewModel: MusicBrowseViewModel, tag: EnumValue) {
        val query = viewModel._state.value.query.takeIf { it.isNotBlank() }
        TaskDispatcher(viewModel, tag).invoke(listOf(viewModel.buildItems(tag as NarrationFilter, query)))
    }

    @JvmStatic
    fun search(viewModel: MusicBrowseViewModel, query: String) {
        val tag = viewModel._state.value.filter ?: NarrationFilter.ALL
        TaskDispatcher(viewModel, 7, query).invoke(listOf(viewModel.buildItems(tag, query.takeIf { it.isNotBlank() })))
    }
}
