package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds a screen's view-model creation extras while the screen lives (Hilt's saved-state handle
 * holder): the screen fills them in onCreate when the holder is invalid and clears them in
 * onDestroy.
 */
public final class SavedStateHolder {
    public CreationExtras extras;

    /** True while no extras are held. */
    public boolean isInvalid() {
        return extras == null;
    }

    public CreationExtras getExtras() {
        return extras;
    }

    public void setExtras(CreationExtras extras) {
        this.extras = extras;
    }
}
