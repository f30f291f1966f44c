/*
 * Reports one of two states to a StateHost, with the mode fixed by the constructor. Mode 0 reports
 * whether power-save mode is on; mode 1 reports whether it is night at the device's last known
 * location. createIntentFilter supplies the broadcasts each mode reacts to, and computeState
 * returns 2 for power-save or night and 1 otherwise. A night result computed from a location is
 * cached in the binding's LocationCache until shortly after the next sunrise or sunset, so the
 * solar calculation only reruns once that cache expires.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.Calendar;

public final class PowerStateMonitor extends StateMonitor {

    public final int mode;
    public final StateHost owner;
    /**
     * Holds a PowerManager in mode 0 and an ItemBinding in mode 1.
     */
    public final Object powerOrLocationState;

    public PowerStateMonitor(StateHost stateHost, Context context) {
        super(stateHost);
        this.mode = 0;
        this.owner = stateHost;
        this.powerOrLocationState = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    public PowerStateMonitor(StateHost stateHost, ItemBinding itemBinding) {
        super(stateHost);
        this.mode = 1;
        this.owner = stateHost;
        this.powerOrLocationState = itemBinding;
    }

    @Override
    public final IntentFilter createIntentFilter() {
        int m = this.mode;
        // Night mode listens for clock set, time zone change and the per-minute tick, so an
        // expired cache is rechecked promptly; power mode needs only the power-save change
        // broadcast.
        if (m != 0) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            intentFilter.addAction("android.intent.action.TIME_TICK");
            return intentFilter;
        }
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
        return intentFilter2;
    }

    @Override
    public final int computeState() {
        int m = this.mode;
        if (m != 0) {
            ItemBinding itemBinding = (ItemBinding) this.powerOrLocationState;

            LocationCache locationCache = (LocationCache) itemBinding.cache;
            long expiresAt = locationCache.expiresAtMillis;
            long currentTimeMillis = System.currentTimeMillis();
            boolean night = false;
            // The cached answer is used while its expiry lies in the future.
            if (expiresAt > currentTimeMillis) {
                night = locationCache.cachedState;
            } else {
                Context context = (Context) itemBinding.context;
                int coarsePermission = LaunchHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
                Location gpsLocation = null;
                LocationManager locationManager = (LocationManager) itemBinding.locationManager;
                Location lastKnownLocation;
                // A result of 0 is PERMISSION_GRANTED; any exception from the network provider is
                // treated as having no fix.
                if (coarsePermission == 0) {
                    try {
                        if (locationManager.isProviderEnabled("network")) {
                            lastKnownLocation = locationManager.getLastKnownLocation("network");
                        } else {
                            lastKnownLocation = null;
                        }
                    } catch (Exception e) {
                        lastKnownLocation = null;
                    }
                } else {
                    lastKnownLocation = null;
                }
                if (LaunchHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    try {
                        if (locationManager.isProviderEnabled("gps")) {
                            gpsLocation = locationManager.getLastKnownLocation("gps");
                        }
                    } catch (Exception ignored) {
                    }
                }
                // keep the more recent of the two fixes
                if (gpsLocation != null && lastKnownLocation != null) {
                    lastKnownLocation = gpsLocation.getTime() > lastKnownLocation.getTime() ? gpsLocation : lastKnownLocation;
                } else if (gpsLocation != null) {
                    lastKnownLocation = gpsLocation;
                }
                if (lastKnownLocation != null) {
                    long now = System.currentTimeMillis();
                    if (SolarTimes.instance == null) {
                        SolarTimes.instance = new SolarTimes();
                    }
                    SolarTimes solarTimes = SolarTimes.instance;
                    // The sun is computed for yesterday and then today; the state left by today's
                    // call decides night, with state 1 meaning night.
                    solarTimes.calculate(now - 86400000L, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                    solarTimes.calculate(now, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                    if (solarTimes.state == 1) {
                        night = true;
                    }
                    long sunset = solarTimes.sunsetMillis;
                    long sunrise = solarTimes.sunriseMillis;
                    // Tomorrow's sunrise is only needed when the current time is already past
                    // today's sunset.
                    solarTimes.calculate(now + 86400000L, lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
                    long nextSunrise = solarTimes.sunriseMillis;

                    // Example: after sunrise but before sunset, the cache expires one minute
                    // (60000 ms) after sunset. If either time is -1, the check is repeated after
                    // 43,200,000 ms, which is 12 hours.
                    long nextUpdate = sunset != -1L && sunrise != -1L
                            ? (now > sunset ? nextSunrise : now > sunrise ? sunset : sunrise) + 60000L
                            : now + 43200000L;
                    locationCache.cachedState = night;
                    locationCache.expiresAtMillis = nextUpdate;


                } else {
                    // With no location fix, night is taken as local hours 22 through 5; for
                    // example, hour 23 is night and hour 6 is not. This fallback result is not
                    // cached.
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    if (hour < 6 || hour >= 22) {
                        night = true;
                    }
                }
            }
            return night ? 2 : 1;
        }
        // Mode 0 reads the live power-save flag on every call.
        return ((PowerManager) this.powerOrLocationState).isPowerSaveMode() ? 2 : 1;
    }

    @Override
    public final void refresh() {
        int m = this.mode;
        if (m != 0) {
           // Both modes ask the host to notify a change with the same arguments.
           owner.notifyChange(true, true);
        } else {
            owner.notifyChange(true, true);
        }
    }
}
