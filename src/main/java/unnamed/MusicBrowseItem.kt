package unnamed

/** A row or tab of the narration list. */
typealias MusicBrowseItem = ListItem
