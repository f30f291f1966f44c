/*
 * Runs one step over a Wy0 state. It decides whether the stored map still matches the registry,
 * and then resets it, rewrites it or keeps it. After that it either returns the state as is or
 * copied, or it builds a new az0 through owner.b, launches an ez0 task for it and sets registry.f.
 * create puts the filter and the input into a fresh instance, and invoke runs that instance
 * directly with WN0.a.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class FilterCoroutine extends oH0 implements xL {
    public Object input;
    public final JA0 filter;

    public FilterCoroutine(JA0 filter, cq continuation) {
        super(2, continuation);
        this.filter = filter;
    }

    @Override
    public final cq create(Object obj, cq continuation) {
        FilterCoroutine filterCoroutine = new FilterCoroutine(this.filter, continuation);
        filterCoroutine.input = obj;
        return filterCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FilterCoroutine filterCoroutine = (FilterCoroutine) create((Wy0) obj, (cq) obj2);
        return filterCoroutine.invokeSuspend(WN0.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IY0.O(obj);
        Wy0 state = (Wy0) this.input;
        JA0 owner = this.filter;
        // refresh and, later, rewrite come from the owner's d and c checks on the same state.
        // refresh alone forces the rebuild path even when the map is kept.
        boolean refresh = owner.d(state);
        um0 registry = owner.f;
        Map map = state.c;
        // Reset unless the stored map holds an entry that matches a known one.
        boolean reset = true;
        if (map != null) {
            // Once registry.f is set, which happens after every rebuild below, any non-null map is
            // kept without comparing versions.
            if (registry.f) {
                reset = false;
            } else {
                ArrayList<vm0> entries = IY0.n(registry.a);
                ArrayList pairs = new ArrayList();
                for (vm0 entry : entries) {
                    sm0 stored = (sm0) map.get(entry.a);
                    ah0 pair = stored != null ? new ah0(entry, stored) : null;
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                Iterator it = pairs.iterator();
                while (it.hasNext()) {
                    ah0 pair = (ah0) it.next();
                    vm0 expected = (vm0) pair.s;
                    sm0 actual = (sm0) pair.t;
                    // For the entry whose key equals registry.a(), both the version and the string
                    // from registry.d must match. Other entries match on version alone. Example:
                    // expected.b 3 with actual.a 3 on another key keeps the map.
                    boolean isCurrent = fm.e(registry.a(), expected.a);
                    int version = expected.b;
                    if (isCurrent
                            ? version != actual.a || !fm.e((String) registry.d.getValue(), actual.b)
                            : version != actual.a) {
                        continue;
                    }
                    reset = false;
                    break;
                }
            }
        }
        boolean rewrite = owner.c(state);
        if (reset) {
            map = registry.b(dD.s);
        } else if (rewrite) {
            map = registry.b(map);
        }
        // A reset also drops state.a, so owner.b.a receives null.
        az0 current = reset ? null : state.a;
        if (!refresh && !reset) {
            return rewrite ? Wy0.a(state, null, null, registry.b(map), 3) : state;
        }
        az0 updated = owner.b.a(current);
        gz0 target = (gz0) owner.c;
        P51.A(kt.a(target.e), null, 0, new ez0(target, updated, null), 3);
        registry.f = true;
        return new Wy0(updated, null, map);
    }
}
