/*
 * Click handler for the preset screen's buttons. The kind given at construction picks the action.
 */
package unnamed;

import android.view.View;

import app.ixraria.activity.PresetSelectionActivity;

/**
 * The preset screen's buttons: kind 0 closes the screen, kind 1 clears the search.
 */
public final class PresetClickListener implements View.OnClickListener {
    public final PresetSelectionActivity activity;
    public final int kind;

    public PresetClickListener(PresetSelectionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every kind other than 0 clears the search. Kind 0 goes through the activity's back
        // handling instead of calling finish() directly.
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            activity.binding.etSearch.setText("");
        }
    }
}
