/*
 * Builds an AppInfo record describing the running app and device, and holds one shared DataEncoder
 * set up for the record types involved. collectAppInfo reads the package's PackageInfo and derives
 * a version string from it. It gathers the installer name, device info and signatures, and nests
 * them as AppDetails inside AppInfo. The encoder is built once at class load, with an encoder
 * registered per record class and null fields skipped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfoFactory {
    public static final AppInfoFactory INSTANCE = new AppInfoFactory();
    public static final DataEncoder encoder;

    static {
        ConfigBuilder builder = new ConfigBuilder();
        builder.registerEncoder(EventRecord.class, EventRecordEncoder.INSTANCE);
        builder.registerEncoder(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        builder.registerEncoder(CollectionStatus.class, CollectionStatusEncoder.INSTANCE);
        builder.registerEncoder(AppInfo.class, AppInfoEncoder.INSTANCE);
        builder.registerEncoder(AppDetails.class, AppDetailsEncoder.INSTANCE);
        builder.registerEncoder(DeviceInfo.class, DeviceInfoEncoder.INSTANCE);
        // Set before the builder is handed to DataEncoder, so the setting is in place when the
        // encoder is made.
        builder.ignoreNulls = true;
        encoder = new DataEncoder(builder);
    }

    public static AppInfo collectAppInfo(AppContext appContext) {
        try {
            appContext.ensureInitialized();
            Context context = appContext.context;
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);

            // On API 28 and up this is String.valueOf of the signature lookup; below it, the
            // legacy int versionCode, so a versionCode of 42 gives "42".
            String sigVer = Build.VERSION.SDK_INT >= 28
                    ? String.valueOf(SignatureUtils.getSignatures(packageInfo))
                    : String.valueOf(packageInfo.versionCode);

            appContext.ensureInitialized();
            String mobileSubtype = appContext.installer.name;
            String AppsPackage = Build.MODEL;
            String RecentTasks = Build.VERSION.RELEASE;
            String appVersion = packageInfo.versionName;
            // versionName can be null, so the version falls back to that same string rather than
            // staying null.
            if (appVersion == null) {
                appVersion = sigVer;
            }

            String accountBoundary = Build.MANUFACTURER;

            appContext.ensureInitialized();
            DeviceInfo deviceFingerprint = ResultKt.getDeviceInfo(context);

            appContext.ensureInitialized();
            ArrayList fetchBoundary = ResultKt.getAppSignatures(context);

            AppDetails appDetails = new AppDetails(packageName, appVersion, sigVer, deviceFingerprint, fetchBoundary);
            return new AppInfo(mobileSubtype, appDetails);
        } catch (Throwable undeclared$) {
            // Failures, including the checked NameNotFoundException from getPackageInfo, reach the
            // caller unwrapped through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
