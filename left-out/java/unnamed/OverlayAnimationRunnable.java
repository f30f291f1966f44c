/*
 * Runs one of two slide animations on an ActionBarOverlayLayout, picked by action. Action 0 moves
 * the view in field v back to translation 0; any other action moves it up by its own height. Both
 * branches call h() first and store the new animator in O, with listener P.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimationRunnable implements Runnable {
    public final int action;
    public final ActionBarOverlayLayout layout;

    public OverlayAnimationRunnable(ActionBarOverlayLayout ActionBarOverlayLayout, int i) {
        this.action = i;
        this.layout = ActionBarOverlayLayout;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ActionBarOverlayLayout ActionBarOverlayLayout = this.layout;
                ActionBarOverlayLayout.h();
                ActionBarOverlayLayout.O = ActionBarOverlayLayout.v.animate().translationY(0.0f).setListener(ActionBarOverlayLayout.P);
                break;
            default:
                ActionBarOverlayLayout ActionBarOverlayLayout2 = this.layout;
                ActionBarOverlayLayout2.h();
                ActionBarOverlayLayout2.O = ActionBarOverlayLayout2.v.animate().translationY(-ActionBarOverlayLayout2.v.getHeight()).setListener(ActionBarOverlayLayout2.P);
                break;
        }
    }
}
