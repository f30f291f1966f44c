package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * A screen's close button (kind 17: the technique detail): goes back.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    public SharedClickListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.requireActivity().onBackPressed();
    }
}
