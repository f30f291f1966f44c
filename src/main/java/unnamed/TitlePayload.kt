package unnamed

/**
 * A partial update of a video page: the video now has a local copy at this path.
 */
class TitlePayload(@JvmField val title: String)
