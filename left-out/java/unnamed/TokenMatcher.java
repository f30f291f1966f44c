/*
 * Three roles share the lock, transport and matchInline fields: a segment-aware node equality
 * check, a listener queue drained by one caller at a time, and an app-wide singleton built with a
 * platform-dependent monitor. Each method casts the shared fields to what one constructor stored.
 * So areEqual needs the SegmentSide constructor, enqueue and drain need the no-argument one, and
 * getInstance needs the Context one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;

public final class TokenMatcher implements NodeEqualityChecker {
    /**
     * Declared volatile so that the unlocked first check in getInstance sees a fully built
     * instance.
     */
    public static volatile TokenMatcher INSTANCE;
    public final Object lock;
    public boolean matchInline;
    public Object transport;

    public TokenMatcher() {
        this.lock = new Object();
    }

    public static TokenMatcher getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (TokenMatcher.class) {
                if (INSTANCE == null) {
                    // The instance is built from the application context rather than the caller's
                    // context.
                    INSTANCE = new TokenMatcher(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public boolean areEqual(RouteNode first, RouteNode second) {
        // After equals fails, only two segment elements can match. They are compared using
        // matchInline and both stored sides.
        if (first.equals(second)) {
            return true;
        }
        RouteElement element = first.getElement();
        RouteElement element2 = second.getElement();
        if (element instanceof RouteSegment && element2 instanceof RouteSegment) {
            SegmentComparator comparator = SegmentComparator.INSTANCE;
            RouteSegment segment = (RouteSegment) element;
            RouteSegment segment2 = (RouteSegment) element2;
            SegmentPairContext pairContext = new SegmentPairContext((SegmentSide) this.lock, (SegmentSide) this.transport);
            return comparator.areSegmentsEqual(segment, segment2, this.matchInline, pairContext);
        }
        return false;
    }

    public void enqueue(TaskListener listener) {
        synchronized (this.lock) {
            if (((ArrayDeque) this.transport) == null) {
                this.transport = new ArrayDeque();
            }
            ((ArrayDeque) this.transport).add(listener);
        }
    }

    public void drain(TaskHandle task) {
        synchronized (this.lock) {
            // matchInline marks a drain in progress, so a nested or concurrent call returns at
            // once and the running drainer picks up the new listeners.
            if (((ArrayDeque) this.transport) == null || this.matchInline) {
                return;
            }
            this.matchInline = true;
        }
        while (true) {
            TaskListener listener;
            synchronized (this.lock) {
                listener = (TaskListener) ((ArrayDeque) this.transport).poll();
                if (listener == null) {
                    this.matchInline = false;
                    return;
                }
            }
            // Runs outside the lock so that listeners may enqueue. If one throws, the flag stays
            // set and later drains return at once.
            listener.execute(task);
        }
    }

    public TokenMatcher(SegmentSide lock, SegmentSide transport, boolean matchInline) {
        this.matchInline = matchInline;
        this.lock = lock;
        this.transport = transport;
    }

    public TokenMatcher(QueueOwner owner) {
        this.lock = new Object();
        this.transport = new ArrayList();
    }

    public TokenMatcher(Context context) {
        this.transport = new HashSet();
        ContextProvider contextProvider = new ContextProvider(context, 6);
        MemoizingSupplier supplier = new MemoizingSupplier(contextProvider);
        ConnectivityChangeListener listener = new ConnectivityChangeListener(this);
        this.lock = Build.VERSION.SDK_INT >= 24 ? new Api24Monitor(supplier, listener) : new LegacyMonitor(context, supplier, listener);
    }
}
