package unnamed

/**
 * The soundscape list's tab menu. source gives the list's view model and screen: the search button
 * opens the search box, a tab shows the soundscapes it keeps.
 */
class TabMenuAdapter(private val source: SoundScapeListFunction) : TabListAdapter() {
    override fun onTabClick(item: ListItem) {
        if (item is TagItem) {
            ListStates.selectTag(source.invoke() as SoundscapeListViewModel, item.tag as EnumValue)
        } else {
            val binding = source.activity.binding
            SearchBox.open(binding.llSoundScapeSearchBox, binding.edSoundScapeSearch)
        }
    }
}
