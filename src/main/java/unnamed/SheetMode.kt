package unnamed

/** What a more-actions menu is shown for. */
enum class SheetMode {
    FAVOURITE,
}
