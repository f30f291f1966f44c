/*
 * Mirrors a bottom sheet's open or shut state on UnlockActivity's more options row: expanded shows
 * the less options text with a down arrow, collapsed shows the more options text with an up arrow,
 * and the state is recorded in the activity's sheetState.
 */
package t1;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ixraria.R;
import app.ixraria.activity.UnlockActivity;

/**
 * Keeps the unlock screen's "more options" row in step with its bottom sheet (kind 1) when the
 * sheet is dragged open or shut.
 */
public final class BottomSheetListener extends BottomSheetBehavior.BottomSheetCallback {
    public final UnlockActivity activity;
    public final int kind;

    public BottomSheetListener(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Dragging, settling and hidden states change nothing, so the row and sheetState keep the
        // last settled state.
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            activity.sheetState = newState;
            activity.binding.tvMoreOption.setText(activity.getString(R.string.text_less_options));
            activity.binding.ivMoreOption.setImageResource(R.drawable.ic_down_arrow);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.sheetState = newState;
            activity.binding.tvMoreOption.setText(activity.getString(R.string.more_options));
            activity.binding.ivMoreOption.setImageResource(R.drawable.ic_up_arrow);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
