package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context a fragment's views and dependencies see (Hilt's fragment context wrapper): the
 * host's context, with its layout inflater cloned into this wrapper.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    public final Fragment fragment;
    private LayoutInflater inflater;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.fragment = fragment;
        this.inflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            inflater = (LayoutInflater) getBaseContext().getSystemService(name);
        }
        return inflater.cloneInContext(this);
    }
}
