package unnamed;

/**
 * A view model made with its own component and the holder of its creation args.
 */
public final class ScopedViewModel extends BaseViewModel {
    public final ScopedComponent component;
    public final CallbackHolder argsHolder;

    public ScopedViewModel(ScopedComponent component, CallbackHolder argsHolder) {
        this.component = component;
        this.argsHolder = argsHolder;
    }
}
