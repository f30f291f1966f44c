package unnamed

/** The first entry of a list's tab menu: the search button. */
object TagHeaderItem : ListItem() {
    override fun toString(): String = "TagHeaderItem"
}
