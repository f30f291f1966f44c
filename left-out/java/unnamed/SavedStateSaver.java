/*
 * Produces a saved-state Bundle for one of several targets, and kind chooses both the target type
 * and the method. Kind 0 saves an activity's result registry and kind 2 delegates to a
 * FragmentStateHost. Kind 1 stops the fragments and the lifecycle and saves nothing. Any other
 * kind flushes a SavedStateStore into a bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateSaver
implements SavedStateSource {

    public final int kind;
    public final Object target;

    public SavedStateSaver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle;
        switch (this.kind) {
            default: {
                SavedStateStore store = (SavedStateStore) this.target;
                // Live flow values and provider bundles are written through store.set before the
                // regular map is read below.
                for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.toMap((LinkedHashMap) store.flows).entrySet()) {
                    MutableValueFlow flow = (MutableValueFlow) entry.getValue();
                    store.set((String) entry.getKey(), ((ValueFlowImpl) flow).getValue());
                }
                for (Map.Entry entry : (Set<Map.Entry>) MapHelpers.toMap((LinkedHashMap) store.providers).entrySet()) {
                    store.set((String) entry.getKey(), ((SavedStateSource) entry.getValue()).saveState());
                }
                LinkedHashMap regular = (LinkedHashMap) store.regular;
                KeyValuePair[] pairs;
                // An empty map gives a zero-length array, so bundleOf receives no pairs.
                if (regular.isEmpty()) {
                    pairs = new KeyValuePair[0];
                } else {
                    // The pairs follow the LinkedHashMap's insertion order.
                    ArrayList list = new ArrayList<>(regular.size());
                    for (Map.Entry entry : (Set<Map.Entry>) regular.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        list.add(new KeyValuePair(key, value));
                    }
                    pairs = (KeyValuePair[]) list.toArray(new KeyValuePair[0]);
                }
                bundle = BundleHelpers.bundleOf(Arrays.copyOf(pairs, pairs.length));
                break;
            }
            case 2: {
                bundle = ((FragmentStateHost) this.target).saveAllState();
                break;
            }
            case 1: {
                FragmentHostActivity host = (FragmentHostActivity) this.target;
                // The empty loop repeats markStopped until it returns false. Only then does the
                // lifecycle receive ON_STOP, and an empty Bundle is returned.
                while (FragmentHostActivity.markStopped(host.getHostFragmentManager())) {
                }
                host.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            }
            case 0: {
                ResultHostActivity activity = (ResultHostActivity) this.target;
                Bundle bundle2 = new Bundle();
                ResultRegistry registry = activity.resultRegistry;
                registry.getClass();
                HashMap keyToRequestCode = registry.keyToRequestCode;
                // Both lists come from the same HashMap's values() and keySet(), which iterate in
                // the same order while the map is unchanged. So index i in each list describes one
                // registration.
                bundle2.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(keyToRequestCode.values()));
                bundle2.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(keyToRequestCode.keySet()));
                bundle2.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                // The pending results are cloned, so adding or removing entries in the registry
                // later does not change the saved bundle.
                bundle2.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.pendingResults.clone());
                return bundle2;
            }
        }
        return bundle;
    }

}
