/*
 * Builds an object chosen by id on each get call. Ids 0 to 2 read a Context from delegate, which
 * must then be another SwitchingProvider holding that Context, and build a ContextFactory, the
 * package name or an EventStoreSchema; any other id returns delegate itself.
 */
package unnamed;

import android.content.Context;

public final class SwitchingProvider implements InstanceProvider {

    public final int id;

    public final Object delegate;

    public SwitchingProvider(int id, Object delegate) {
        this.id = id;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                Context context = (Context) ((SwitchingProvider) delegate).delegate;
                return new ContextFactory(context, new TimeSource(28), new UptimeSource(24));
            case 1:
                String packageName = ((Context) ((SwitchingProvider) delegate).delegate).getPackageName();
                // A null package name throws instead of being returned.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            case 2:
                Context context3 = (Context) ((SwitchingProvider) delegate).delegate;
                int version = Integer.valueOf(EventStoreSchema.VERSION);
                return new EventStoreSchema(version, context3, "com.google.android.datatransport.events");
            default:
                return delegate;
        }
    }
}
