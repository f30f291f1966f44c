/*
 * Holds the speed sheet's layout, seek bar and speed label as final fields, together with an int
 * kind, all set once by the constructor and never changed.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Views of the narration speed sheet.
 */
public final class NarrationSpeedBinding {
    public final LinearLayout root;
    public final SeekBar seekBar;
    public final TextView speedText;
    public final int kind;

    public NarrationSpeedBinding(LinearLayout root, SeekBar seekBar, TextView speedText, int kind) {
        this.root = root;
        this.seekBar = seekBar;
        this.speedText = speedText;
        this.kind = kind;
    }
}
