/*
 * Keeps a decision flag in an atomic int field with three values, 0, 1 and 2, and n simply
 * delegates to o.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DecisionContinuation extends ox0 {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(DecisionContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    @Override
    public final void n(Object obj) {
        o(obj);
    }

    // Marks the decision as taken if still undecided; otherwise dispatches the result.
    @Override
    public final void o(Object obj) {
        AtomicIntegerFieldUpdater updater;
        do {
            updater = DECISION_UPDATER;
            int current = updater.get(this);
            // The value 2, which o itself stores, makes a second call throw. Only 1 sends obj on
            // through FA.a. The loop retries when another thread changes the flag between get and
            // compareAndSet.
            if (current != 0) {
                if (current != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                FA.a(b8.o(this.v), hN0.H(obj));
                return;
            }
        } while (!updater.compareAndSet(this, 0, 2));
    }

    public DecisionContinuation(cq continuation, zq context) {
        super(continuation, context);
    }
}
