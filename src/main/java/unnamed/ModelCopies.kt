package unnamed

/** A copy of this narration, starred or not. */
fun Story.copy(isFavorite: Boolean): Story = Story.copy(this, isFavorite, 0, 0, 1048576 or 2097152)

/** A copy of this soundscape, starred (isSelected) or not. */
fun Sound.copy(isSelected: Boolean): Sound = Sound.copy(this, isSelected, 0, 0x400000)

/** The narration that plays (this one) as the narration list shows it, starred or not. */
fun Narration.copy(isFavorite: Boolean): Story = (StoryList.find(id) ?: toStory()).copy(isFavorite = isFavorite)
