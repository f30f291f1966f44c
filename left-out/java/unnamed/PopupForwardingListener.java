/*
 * Forwards a touch gesture from an anchor view into a popup's list. While idle, onTouch uses a
 * DOWN to arm two delayed runnables and watches for a MOVE that leaves the view's bounds plus
 * touch slop. If the subclass's onForwardStarted then accepts, the view gets a cancel event and
 * the listener turns active. While active, each event is mapped into the list's coordinates and
 * handed to its forwardEvent until the list stops handling it or the gesture ends, after which
 * dismissPopup decides whether to stay active. Detaching the view resets this state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    /**
     * True while events go to the popup list; every onTouch call overwrites it with that call's
     * outcome.
     */
    public boolean active;
    /**
     * Pointer id captured on DOWN; MOVE events track only this pointer, and -1 matches none.
     */
    public int activePointerId;

    /**
     * Reused buffer for getLocationOnScreen, so forwarding does not allocate an array per event.
     */
    public final int[] screenLocation = new int[2];

    public final View view;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public ForwardingRunnable longPressRunnable;
    public ForwardingRunnable tapRunnable;

    public PopupForwardingListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        // Registering for attach state lets onViewDetachedFromWindow reset the forwarding state.
        view.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the long-press and tap timeouts; for example, 400 ms and 100 ms give 250 ms.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * Removes both posted runnables so neither fires after the gesture ends or forwarding starts;
     * a null field means that runnable was never posted.
     */
    public final void cancelPending() {
        ForwardingRunnable runnable = tapRunnable;
        View view = this.view;
        if (runnable != null) {
            view.removeCallbacks(runnable);
        }
        ForwardingRunnable runnable2 = longPressRunnable;
        if (runnable2 != null) {
            view.removeCallbacks(runnable2);
        }
    }

    /**
     * Hides the popup if it is showing and reports true. onTouch uses the return value to decide
     * whether forwarding ends, so an override returning false keeps the listener active.
     */
    public boolean dismissPopup() {
        ListPopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean forwarding;
        boolean wasActive = this.active;
        View view2 = this.view;
        if (!wasActive) {
            forwarding = false;
            if (view2.isEnabled()) {
                // Masked action 0 is DOWN, 1 UP, 2 MOVE and 3 CANCEL; any other action leaves the
                // state unchanged.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 0) {
                    if (actionMasked != 1) {
                        if (actionMasked != 2) {
                            if (actionMasked == 3) {
                                cancelPending();
                            }
                        } else {
                            // findPointerIndex gives a negative index once the tracked pointer is
                            // gone or the id is -1, and such moves are ignored.
                            int pointerIndex = motionEvent.findPointerIndex(this.activePointerId);
                            if (pointerIndex >= 0) {
                                float x = motionEvent.getX(pointerIndex);
                                float y = motionEvent.getY(pointerIndex);
                                float slop = this.touchSlop;
                                // For a view 100 px wide with slop 8, any x from -8 up to but not
                                // including 108 counts as inside; x = 110 starts forwarding.
                                float negativeSlop = -slop;
                                // Start forwarding once the pointer leaves the view plus its touch slop
                                if (!(x >= negativeSlop) || !(y >= negativeSlop) || !(x < (view2.getRight() - view2.getLeft()) + slop) || !(y < (view2.getBottom() - view2.getTop()) + slop)) {
                                    cancelPending();
                                    // Stops ancestors, such as scrolling containers, from taking
                                    // over the gesture once it is being redirected.
                                    view2.getParent().requestDisallowInterceptTouchEvent(true);
                                    if (onForwardStarted()) {
                                        forwarding = true;
                                    }
                                }
                            }
                        }
                    } else {
                        cancelPending();
                    }
                } else {
                    // DOWN stores the first pointer and posts both runnables. They are created
                    // once and reused across gestures, and cancelPending removes them on UP,
                    // CANCEL or when forwarding starts.
                    this.activePointerId = motionEvent.getPointerId(0);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new ForwardingRunnable(this, 0);
                    }
                    view2.postDelayed(this.longPressRunnable, this.tapTimeout);
                    if (this.tapRunnable == null) {
                        this.tapRunnable = new ForwardingRunnable(this, 1);
                    }
                    view2.postDelayed(this.tapRunnable, this.longPressTimeout);
                }
            }
            if (forwarding) {
                // Cancel the view's own touch handling once forwarding has started
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                view2.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        } else {
            boolean keepForwarding = false;
            ListPopup popup = getPopup();
            if (popup != null && popup.isShowing()) {
                PopupListView listView = popup.getListView();
                if (listView != null && listView.isShown()) {
                    // The copy is shifted by the anchor's screen position and back by the list's,
                    // turning view-local coordinates into list-local ones; a touch at (10, 5) with
                    // the anchor at (100, 200) and the list at (80, 260) arrives at (30, -55).
                    MotionEvent forwardedEvent = MotionEvent.obtainNoHistory(motionEvent);
                    int[] location = this.screenLocation;
                    view2.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(location[0], location[1]);
                    listView.getLocationOnScreen(location);
                    forwardedEvent.offsetLocation(-location[0], -location[1]);
                    boolean handled = listView.forwardEvent(forwardedEvent, this.activePointerId);
                    forwardedEvent.recycle();
                    int actionMasked2 = motionEvent.getActionMasked();
                    // Forwarding continues only while the list accepts events and the gesture has
                    // not ended with UP or CANCEL.
                    if (handled && actionMasked2 != 1 && actionMasked2 != 3) {
                        keepForwarding = true;
                    }
                }
            }
            // When forwarding should stop, dismissPopup runs; as written it returns true, so the
            // listener goes inactive.
            forwarding = keepForwarding || !dismissPopup();
        }
        this.active = forwarding;
        // Returning true keeps the event that ends forwarding, as well as the forwarded ones, from
        // reaching the view's own touch handling.
        if (forwarding || wasActive) {
            return true;
        }
        return false;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // With the pointer id at -1, later MOVE events find no pointer until a new DOWN arrives.
        this.active = false;
        this.activePointerId = -1;
        ForwardingRunnable runnable = this.longPressRunnable;
        if (runnable != null) {
            this.view.removeCallbacks(runnable);
        }
    }

    /**
     * May return null or a hidden popup; in either case events are not forwarded.
     */
    public abstract ListPopup getPopup();

    /**
     * Called once the pointer leaves the view; returning true switches the listener into
     * forwarding mode.
     */
    public abstract boolean onForwardStarted();
}
