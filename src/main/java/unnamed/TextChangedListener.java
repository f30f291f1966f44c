/*
 * Only afterTextChanged acts. It takes the field's whole text and, by kind, casts activity to the
 * preset or soundscape screen and passes the query to that screen's search. Any kind other than 1
 * takes the soundscape path.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ixraria.activity.PresetSelectionActivity;
import app.ixraria.activity.SoundScapeListActivity;

/**
 * A search field's watcher: kind 1 searches the presets (the clear button shows while there is
 * text), kind 3 the soundscapes. An empty query shows everything.
 */
public final class TextChangedListener implements TextWatcher {
    /**
     * Must match kind: a PresetSelectionActivity for 1, a SoundScapeListActivity otherwise, or the
     * cast in afterTextChanged throws ClassCastException.
     */
    public final Object activity;
    public final int kind;

    public TextChangedListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        String query = text.toString();
        if (kind == 1) {
            PresetSelectionActivity screen = (PresetSelectionActivity) activity;
            screen.binding.etClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            screen.getViewModel().search(query);
        } else {
            SoundScapeListActivity screen = (SoundScapeListActivity) activity;
            ListStates.search(screen.getViewModel(), query);
        }
    }
}
