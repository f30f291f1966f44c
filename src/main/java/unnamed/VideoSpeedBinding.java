/*
 * Groups the video speed sheet's root layout, seek bar and text view so callers reach them
 * directly; each field is final and set once by the constructor.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Views of the video speed sheet.
 */
public final class VideoSpeedBinding {
    public final LinearLayout root;
    public final AppCompatSeekBar seekBar;
    public final TextView speedText;
    public final int kind;

    public VideoSpeedBinding(LinearLayout root, AppCompatSeekBar seekBar, TextView speedText, int kind) {
        this.root = root;
        this.seekBar = seekBar;
        this.speedText = speedText;
        this.kind = kind;
    }
}
