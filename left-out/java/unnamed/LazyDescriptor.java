/*
 * Wraps a Function0 in a LazyValue built over the storage, and forwards every type query to the
 * Request that the LazyValue yields. refine does not refine immediately. It returns a new
 * LazyDescriptor whose DeferredAction of kind 17 invokes this descriptor's raw computation.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A type whose underlying value is computed lazily on first access.
 */
public final class LazyDescriptor extends Request {

    public final Storage storage;

    public final Function0 computation;

    public final LazyValue lazyValue;

    public LazyDescriptor(Storage storage, Function0 computation) {
        this.storage = storage;
        this.computation = computation;
        // The computation is requested through lazyValue rather than called directly.
        lazyValue = new LazyValue(storage, computation, 0);
    }

    /**
     * Every forwarding method goes through this call, so the first query triggers the computation.
     */
    public Request resolve() {
        return (Request) lazyValue.invoke();
    }

    @Override
    public TypeConstructor typeConstructor() {
        return resolve().typeConstructor();
    }

    @Override
    public UnwrappedRequest unwrap() {
        Request descriptor = resolve();

        // Unwraps nested lazy wrappers until a computed value is reached.
        while (descriptor instanceof LazyDescriptor) {
            descriptor = ((LazyDescriptor) descriptor).resolve();
        }

        return (UnwrappedRequest) descriptor;
    }

    @Override
    public Scope memberScope() {
        return resolve().memberScope();
    }

    @Override
    public List arguments() {
        return resolve().arguments();
    }

    @Override
    public Attributes attributes() {
        return resolve().attributes();
    }

    @Override
    public boolean isNullable() {
        return resolve().isNullable();
    }

    /**
     * Refiner comes first and this descriptor second, the pair that kind 17 expects.
     */
    @Override
    public Request refine(Refiner refiner) {
        DeferredAction action = new DeferredAction(refiner, this, 17, false);
        return new LazyDescriptor(storage, action);
    }

    @Override
    public String toString() {
        // Reports the value only when lazyValue is neither NOT_COMPUTED nor COMPUTING, so printing
        // never starts the computation.
        if (lazyValue.state == ComputationState.NOT_COMPUTED || lazyValue.state == ComputationState.COMPUTING) {
            return "<Not computed yet>";
        } else {
            return resolve().toString();
        }
    }
}
