/*
 * Binds a saved-state provider to a lifecycle once: attachTo registers it under tag and starts
 * observing. ON_DESTROY clears the attached flag and stops observing, so a later attach is allowed
 * again.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventListener, AutoCloseable {
    public final SavedHandle binder;
    public final String tag;

    public boolean attached;

    public LifecycleAttachment(String tag, SavedHandle binder) {
        this.tag = tag;
        this.binder = binder;
    }


    public void attachTo(StateRegistry registry, ObservableLifecycle lifecycle) {
        // A second attach before ON_DESTROY throws.
        if (this.attached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }

        attached = true;

        lifecycle.addObserver(this);

        // The binder's provider must be a SavedStateSaver, or the cast throws ClassCastException.
        final SavedStateSaver saved = (SavedStateSaver) binder.handle.savedStateProvider;
        registry.registerProvider(tag, saved);
    }

    @Override
    public void onStateChanged(LifecycleHost source, LifecycleEvent event) {

        if (event == LifecycleEvent.ON_DESTROY) {
            attached = false;
            source.getLifecycle().removeObserver(this);
        }

    }

    @Override
    public void close() {

    }
}
