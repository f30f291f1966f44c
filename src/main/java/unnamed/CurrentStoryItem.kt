package unnamed

/** The card of the narration that plays now. */
class CurrentStoryItem(story: Story) : NarrationCardItem(story)
