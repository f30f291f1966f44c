/*
 * Stand-in for the Google Cast framework's lazy CastContext lookup: kind 2 gives the shared
 * CastContext of the owner's context, or null when Cast can't be set up.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MultiTypeListener implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public MultiTypeListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        try {
            return CastContext.getSharedInstance(((CastConnectionManager) owner).context);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
