package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import app.ixraria.activity.NarrationListActivity;

/**
 * The narration list's search field watcher (kind 0): an empty query shows every narration of the
 * selected tab.
 */
public final class NarrationSearchWatcher implements TextWatcher {
    public final NarrationListActivity activity;
    public final int kind;

    public NarrationSearchWatcher(NarrationListActivity activity, int kind) {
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
        ListStates.search((MusicBrowseViewModel) activity.getLazyState().getValue(), text.toString());
    }
}
