/*
 * Holds the two views of one action-button row. inflate builds item_list_button without attaching
 * it to the parent, and bind finds btn_list_action inside the row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.ixraria.R;
import app.ixraria.custom.IxrariaButton;

/**
 * View binding of the action button row of the narration and soundscape lists (item_list_button).
 */
public final class ButtonBinding {
    public final FrameLayout root;
    public final IxrariaButton button;

    public ButtonBinding(FrameLayout root, IxrariaButton button) {
        this.root = root;
        this.button = button;
    }

    public static ButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_list_button, parent, false));
    }

    public static ButtonBinding bind(View view) {
        // The root view must be a FrameLayout, or the cast throws ClassCastException.
        return new ButtonBinding((FrameLayout) view, (IxrariaButton) view.findViewById(R.id.btn_list_action));
    }
}
