/*
 * Stand-in for the Google Cast framework's CastContext (Cast is not served). It builds the options
 * from the provider that the manifest names, like the framework, and has a session manager that
 * never finds a device.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class CastContext {
    public static final String OPTIONS_PROVIDER = "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static CastContext instance;

    public final SessionManager sessionManager = new SessionManager();
    public final Object castOptions;

    private CastContext(Object castOptions) {
        this.castOptions = castOptions;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                String provider = info.metaData == null ? null : info.metaData.getString(OPTIONS_PROVIDER);
                if (provider == null) {
                    throw new IllegalStateException("The fully qualified name of the options provider class is missing");
                }
                Object options = Class.forName(provider).getMethod("getCastOptions", Context.class)
                        .invoke(Class.forName(provider).getDeclaredConstructor().newInstance(), context.getApplicationContext());
                instance = new CastContext(options);
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException("Failed to initialize CastContext.", e);
            }
        }
        return instance;
    }
}
