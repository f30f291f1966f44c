package unnamed

/**
 * The soundscape list's tabs: all, starred, newest first, then one per catalog tag (the tag is
 * the title).
 */
enum class FilterOption(val key: String, private val title: String) : SoundFilter {
    ALL("all", "All"),
    STARRED("starred", "Starred"),
    NEW("new", "New"),
    RELAXING("relaxing", "relaxing"),
    NATURE("nature", "nature"),
    MUSIC("music", "music"),
    FALLING_ASLEEP("falling_asleep", "falling_asleep");

    override fun label(): String = title
}
