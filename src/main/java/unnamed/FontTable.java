/*
 * Holds the root and the child views of one layout in one of two shapes. The dialog constructor
 * fills the two buttons, the message and the title. The item constructor fills three generic views
 * and a kind number. The fields of the shape not chosen stay null.
 */
package unnamed;

import android.view.View;

/**
 * A hand-made view binding of four views under a root: the regular dialog's (buttons, body,
 * title), or an item's three views (kind 13: a purpose row).
 */
public final class FontTable {
    public final View root;
    /**
     * The views are kept as Object, so callers cast them back to the view type they need.
     */
    public final Object negativeButton;
    public final Object positiveButton;
    public final Object messageText;
    public final Object titleText;
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;
    /**
     * This is 0 for a dialog binding; an item binding keeps whatever kind its caller passes.
     */
    public final int kind;

    public FontTable(View root, View negativeButton, View positiveButton, View messageText, View titleText) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.primaryView = null;
        this.secondaryView = null;
        this.tertiaryView = null;
        this.kind = 0;
    }

    /**
     * If a caller passes kind 0 here, kind alone can't tell the two shapes apart; the null dialog
     * fields show which shape was built.
     */
    public FontTable(View root, View primaryView, View secondaryView, View tertiaryView, int kind) {
        this.root = root;
        this.negativeButton = null;
        this.positiveButton = null;
        this.messageText = null;
        this.titleText = null;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.kind = kind;
    }
}
