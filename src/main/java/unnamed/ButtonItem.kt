package unnamed

/** The action button row of the narration list. */
open class ButtonItem(label: String) : SoundscapeButtonItem(label)
