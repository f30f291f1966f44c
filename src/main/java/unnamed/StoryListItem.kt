package unnamed

/** A narration row, as the list's view model builds it. */
class StoryListItem(story: Story) : NarrationRowItem(story)
