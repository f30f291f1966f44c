/*
 * Holds the player screen's views in mutable public fields that are filled after construction. The
 * constructor sets only kind, so every view field stays null until it is assigned.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the player screen, with the bindings of its three bottom sheets.
 */
public final class PlayerBinding {
    /**
     * Set once at construction; nothing in this class reads it.
     */
    public final int kind;
    public CoordinatorLayout root;
    public FrameLayout fmBreathe;
    public FrameLayout fmProgress;
    public ImageView imgFavouriteVideo;
    /**
     * These three nested bindings hold the views of the bottom sheets: more, narration speed and
     * video speed.
     */
    public MoreSheetBinding moreBottomSheet;
    public NarrationSpeedBinding narrationSpeedBottomSheet;
    public ProgressBar pbBreathing;
    public RelativeLayout rlPauseVideo;
    public RecyclerView rvVisualEffect;
    public TextView txtBreathingName;
    public TextView txtBreathingSecond;
    public VideoSpeedBinding videoSpeedBottomSheet;

    public PlayerBinding(int kind) {
        this.kind = kind;
    }
}
