/*
 * Pairs an enum tag with a selected flag as a list entry. equals and hashCode use both, so the
 * same tag selected and unselected counts as two different items.
 */
package unnamed;

public final class TagItem extends ListItem {

    public final Enum tag;

    public final boolean selected;

    public TagItem(EnumValue enumValue, boolean selected) {
        // The EnumValue passed in must actually be an Enum, or this cast throws
        // ClassCastException.
        this.tag = (Enum)enumValue;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TagItem) {
                TagItem tagItem = (TagItem)obj;
                if (ObjectUtils.areEqual(this.tag, tagItem.tag) && this.selected == tagItem.selected) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // tag must be non-null here; 1231 and 1237 match Boolean.hashCode.
        return this.tag.hashCode() * 31 + (this.selected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "TagItem(tag=" + this.tag + ", isSelected=" + this.selected + ")";
    }
}
