/*
 * Keeps a view in a FrameLayout's overlay for the life of an animation and its transition, and
 * tags the anchor view while the overlay view is shown. removeOverlayView clears the tag, takes
 * the view out of the overlay and resets overlayAdded, which lets onTransitionEnd skip a second
 * removal. Pause and resume take the view out and put it back without touching the tag or the
 * flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import app.ixraria.R;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter implements TransitionListener {
    public final View anchorView;
    /**
     * Starts true, so a transition end that comes before any reverse start still removes the view.
     */
    public boolean overlayAdded = true;
    public final FrameLayout overlay;
    public final View overlayView;
    public final TransitionOwner transition;

    public OverlayAnimatorListener(TransitionOwner transitionOwner, FrameLayout frameLayout, View view, View view2) {
        this.transition = transitionOwner;
        this.overlay = frameLayout;
        this.overlayView = view;
        this.anchorView = view2;
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionCancel() {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        if (this.overlayAdded) {
            removeOverlayView();
        }
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionFail(Transition transition) {
        throw null;
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionRepeat() {
    }

    /**
     * Resuming, like starting, detaches this listener from the transition, so later transition
     * events reach it only if it is added again.
     */
    @Override // unnamed.TransitionListener
    public final void onTransitionResume(Transition transition) {
        transition.removeListener(this);
    }

    @Override // unnamed.TransitionListener
    public final void onTransitionStart(Transition transition) {
        transition.removeListener(this);
    }

    public final void removeOverlayView() {
        this.anchorView.setTag(R.id.save_overlay_view, null);
        this.overlay.getOverlay().remove(this.overlayView);
        this.overlayAdded = false;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        removeOverlayView();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationPause(Animator animator) {
        this.overlay.getOverlay().remove(this.overlayView);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationResume(Animator animator) {
        View view = this.overlayView;
        // A view that still has a parent is not added a second time; the transition is cancelled
        // instead.
        if (view.getParent() == null) {
            this.overlay.getOverlay().add(view);
            return;
        }
        this.transition.cancel();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean z) {
        // Only a reverse start puts the view back into the overlay, sets the tag and raises the
        // flag. A forward start leaves all three as they are.
        if (z) {
            View view = this.anchorView;
            View view2 = this.overlayView;
            view.setTag(R.id.save_overlay_view, view2);
            this.overlay.getOverlay().add(view2);
            this.overlayAdded = true;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean z) {
        // Overriding this two-argument form replaces the framework default that forwards to
        // onAnimationEnd(Animator), so only a forward end removes the view here.
        if (!z) {
            removeOverlayView();
        }
    }
}
