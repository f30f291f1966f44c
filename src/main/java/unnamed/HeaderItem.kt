package unnamed

/** The action button row at the top of the soundscape and narration lists. */
class HeaderItem(label: String) : ButtonItem(label)
