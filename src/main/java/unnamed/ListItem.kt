package unnamed

/**
 * A row of the soundscape or narration list, or a tab of their tab menus. The companion builds
 * the narration list's rows under the names its view model uses (MusicBrowseItem.X).
 */
abstract class ListItem : SoundscapeListItem, NarrationListItem {
    companion object {
        @JvmStatic
        fun TextButton(title: String): ListItem = HeaderItem(title)

        @JvmStatic
        fun Tag(filter: EnumValue, isSelected: Boolean): ListItem = TagItem(filter, isSelected)

        @JvmStatic
        fun FeaturedItem(narration: Story): ListItem = CurrentStoryItem(narration)

        @JvmStatic
        fun Row(story: Story): ListItem = StoryListItem(story)

        val Header: ListItem get() = TagHeaderItem
    }
}
