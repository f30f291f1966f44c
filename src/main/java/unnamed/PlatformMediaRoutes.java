/*
 * Static wrappers around newer Android framework methods for media routing, process exit records,
 * telephony display info, window insets and network requests. Each one forwards its arguments
 * straight to one platform call. A device whose framework lacks one of these classes or methods
 * fails at that call, so callers decide when these wrappers may run.
 */
package unnamed;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.media.MediaRoute2Info;
import android.media.MediaRouter2;
import android.media.RouteDiscoveryPreference;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.telephony.TelephonyDisplayInfo;
import android.view.View;
import android.view.WindowInsetsController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class PlatformMediaRoutes {
    public static CharSequence getDescription(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getDescription();
    }

    public static void selectRoute(MediaRouter2.RoutingController routingController, MediaRoute2Info mediaRoute2Info) {
        routingController.selectRoute(mediaRoute2Info);
    }

    public static int getMaxVolume(MediaRoute2Info mediaRoute2Info) {
        // The maximum and current volume are read from the route; setVolume below acts on a
        // controller instead.
        return mediaRoute2Info.getVolumeMax();
    }

    public static int getVolume(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getVolume();
    }

    /**
     * getImportance gives the process importance level recorded at exit.
     */
    public static int getImportance(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getImportance();
    }

    public static int getConnectionState(MediaRoute2Info mediaRoute2Info) {
        // The route's connection state, as a platform int constant.
        return mediaRoute2Info.getConnectionState();
    }

    public static int getOverrideNetworkType(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Returns the platform's override network type constant unchanged.
        return telephonyDisplayInfo.getOverrideNetworkType();
    }

    public static long getPss(ApplicationExitInfo applicationExitInfo) {
        // getPss and getRss give the process memory figures the exit record holds.
        return applicationExitInfo.getPss();
    }

    public static MediaRouter2.RoutingController getSystemController(MediaRouter2 mediaRouter2) {
        return mediaRouter2.getSystemController();
    }

    public static MediaRouter2 getInstance(Context context) {
        return MediaRouter2.getInstance(context);
    }

    public static RouteDiscoveryPreference.Builder newDiscoveryPreferenceBuilder(ArrayList list) {
        // The builder's second argument is the active-scan flag. This overload always passes
        // false, while the next one lets the caller choose.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static RouteDiscoveryPreference.Builder newDiscoveryPreferenceBuilderWithFlag(ArrayList list, boolean z) {
        // Same builder, with the caller's active-scan choice.
        return new RouteDiscoveryPreference.Builder(list, z);
    }

    public static Uri getIconUri(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getIconUri();
    }

    public static WindowInsetsController getWindowInsetsController(View view) {
        return view.getWindowInsetsController();
    }

    public static InputStream getTraceInputStream(ApplicationExitInfo applicationExitInfo) throws IOException {
        // Any IOException from opening the trace passes on to the caller.
        return applicationExitInfo.getTraceInputStream();
    }

    public static CharSequence getName(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getName();
    }

    public static String getProcessName(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getProcessName();
    }

    public static List getRoutes(MediaRouter2 mediaRouter2) {
        // Routes currently known to the router, as the platform returns them.
        return mediaRouter2.getRoutes();
    }

    public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
        // Only builds the record's string form and discards it; nothing is written anywhere here.
        applicationExitInfo.toString();
    }

    public static void release(MediaRouter2.RoutingController routingController) {
        routingController.release();
    }

    public static void setVolume(MediaRouter2.RoutingController routingController, int i) {
        routingController.setVolume(i);
    }

    public static void deselectRoute(MediaRouter2.RoutingController routingController, MediaRoute2Info mediaRoute2Info) {
        routingController.deselectRoute(mediaRoute2Info);
    }

    public static void unregisterControllerCallback(MediaRouter2 mediaRouter2, MediaRouter2.ControllerCallback controllerCallbackListener) {
        // Unregistering takes the same callback object that was registered.
        mediaRouter2.unregisterControllerCallback(controllerCallbackListener);
    }

    public static void unregisterTransferCallback(MediaRouter2 mediaRouter2, MediaRouter2.TransferCallback transferCallbackListener) {
        mediaRouter2.unregisterTransferCallback(transferCallbackListener);
    }

    public static void addOnControllableInsetsChangedListener(WindowInsetsController windowInsetsController, WindowInsetsController.OnControllableInsetsChangedListener insetsChangedListener) {
        // Registers the listener with the controller; no wrapper here removes it.
        windowInsetsController.addOnControllableInsetsChangedListener(insetsChangedListener);
    }

    public static boolean isReleased(MediaRouter2.RoutingController routingController) {
        return routingController.isReleased();
    }

    public static boolean canBeSatisfiedBy(NetworkRequest networkRequest, NetworkCapabilities networkCapabilities) {
        // True when the capabilities meet the request's requirements.
        return networkRequest.canBeSatisfiedBy(networkCapabilities);
    }

    public static int getPid(ApplicationExitInfo applicationExitInfo) {
        // Process id held in the exit record.
        return applicationExitInfo.getPid();
    }

    public static int getVolumeHandling(MediaRoute2Info mediaRoute2Info) {
        return mediaRoute2Info.getVolumeHandling();
    }

    public static long getRss(ApplicationExitInfo applicationExitInfo) {
        return applicationExitInfo.getRss();
    }
}
