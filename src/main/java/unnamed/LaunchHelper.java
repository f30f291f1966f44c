/*
 * Lets Java code call the coroutine launch builder while leaving context or start at their
 * defaults.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * launch with defaults: bit 1 of mask takes the empty context, bit 2 the default start.
 */
public final class LaunchHelper {
    /**
     * For example, mask 3 ignores both arguments and launches with EmptyCoroutineContext and
     * CoroutineStart.DEFAULT; otherwise start indexes CoroutineStart.values().
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Object block, int mask) {
        // A null context also falls back to the empty one.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, how, (Function2) block);
    }
}
