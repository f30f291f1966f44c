package unnamed

/**
 * The narration list's tabs: all, starred, newest first, then one per catalog tag (the tag is
 * the title).
 */
enum class NarrationFilter(val id: String, private val title: String) : EnumValue {
    ALL("all", "All"),
    STARRED("starred", "Starred"),
    NEW("new", "New"),
    RELAXING("relaxing", "relaxing"),
    FALLING_ASLEEP("falling_asleep", "falling_asleep"),
    RELIEVING_ANXIETY("relieving_anxiety", "relieving_anxiety"),
    RELIEVING_PHYSICAL_PAIN("relieving_physical_pain", "relieving_physical_pain");

    override fun label(): String = title
}
