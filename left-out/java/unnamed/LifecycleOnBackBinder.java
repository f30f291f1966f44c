/*
 * Binds a BackCallback to a lifecycle. The constructor subscribes to lifecycle events. On start,
 * the callback is appended to the dispatcher and a CallbackCancellable is kept. On stop, that
 * cancellable is cancelled. On destroy, cancel() unsubscribes from the lifecycle, removes this
 * object from the callback's cancellables and cancels the current registration. A later start
 * after a stop registers the callback again and replaces the stored cancellable.
 */
package unnamed;

public final class LifecycleOnBackBinder implements LifecycleListener, CancellableAction {
    public final BackCallback onBackCallback;
    public CallbackCancellable enabledCallback;
    public final BackDispatcher dispatcher;
    public final LifecycleHandle lifecycle;

    public LifecycleOnBackBinder(BackDispatcher dispatcher, LifecycleHandle lifecycle, BackCallback onBackCallback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.onBackCallback = onBackCallback;
        // Subscribing here means events reach onStateChanged from construction on, until cancel()
        // removes the observer.
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        this.onBackCallback.cancellables.remove(this);
        CallbackCancellable current = this.enabledCallback;
        if (current != null) {
            current.cancel();
        }
        this.enabledCallback = null;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            final BackDispatcher dispatcher = this.dispatcher;
            final BackCallback onBackPressedCallback = this.onBackCallback;
            dispatcher.callbacks.addLast(onBackPressedCallback);
            CallbackCancellable cancellable = new CallbackCancellable(dispatcher, onBackPressedCallback);
            // The cancellable is added to the callback's own list, so it can be cancelled from the
            // callback side as well as from here.
            onBackPressedCallback.cancellables.add(cancellable);
            // Enabled callbacks are recomputed right after adding. The hook set next refers to the
            // same updateEnabledCallbacks method on this dispatcher.
            dispatcher.updateEnabledCallbacks();
            onBackPressedCallback.enabledChangedCallback = new MethodReference(0, dispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 4);
            this.enabledCallback = cancellable;
            return;
        }
        if (event == LifecycleEvent.ON_STOP) {
            // Stop cancels the registration but keeps the reference. The next start overwrites it
            // with a fresh cancellable.
            CallbackCancellable current = this.enabledCallback;
            if (current != null) {
                current.cancel();
                return;
            }
            return;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            // Destroy runs the full teardown, which also unsubscribes this observer from the
            // lifecycle.
            cancel();
        }
    }
}
