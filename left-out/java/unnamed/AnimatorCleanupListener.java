/*
 * Listens to one item's move animation. When the animation ends, it detaches itself, reports the
 * move as finished and drops the holder from the owner's running moves. When the animation is
 * cancelled, it zeroes the view's translation on each axis that had an offset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Resets the translation of a moved item and notifies its animator when the move animation ends.
 */
public final class AnimatorCleanupListener extends AnimatorListenerAdapter {

    public final ListItemAnimator owner;
    public final ItemHolder holder;
    public final int resetX;
    public final View targetView;
    public final int resetY;
    public final ViewPropertyAnimator animator;

    public AnimatorCleanupListener(ListItemAnimator owner, ItemHolder holder,
                                   int resetX, View targetView, int resetY, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.holder = holder;
        this.resetX = resetX;
        this.targetView = targetView;
        this.resetY = resetY;
        this.animator = animator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener on the view's ViewPropertyAnimator keeps this listener from
        // receiving events of later animations run on the same view.
        this.animator.setListener(null);
        owner.dispatchMoveFinished(holder);
        // The holder leaves moveAnimations before dispatchFinishedWhenDone runs, so that call sees
        // the owner's list without this move.
        owner.moveAnimations.remove(holder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

        // resetX and resetY act only as flags here: a nonzero value marks an offset axis, and its
        // translation goes back to 0, not to the stored value.
        if (resetX != 0) {
            targetView.setTranslationX(0f);
        }
        if (resetY != 0) {
            targetView.setTranslationY(0f);
        }
    }
}
