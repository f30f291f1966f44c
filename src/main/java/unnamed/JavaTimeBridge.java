/*
 * Static one-line wrappers around java.time types, NotificationChannel settings, Bitmap and Color
 * factories, PackageManager and Display queries; each call is passed straight to the platform or
 * library method. The methods that only read a MIN or MAX constant into a local return nothing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Display;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.chrono.ChronoLocalDate;

public abstract class JavaTimeBridge
{
    public static void disableBadge(final NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void minLocalTime() {
        LocalTime time = LocalTime.MIN;
    }

    public static void setPublicLockscreen(final NotificationChannel notificationChannel) {
        // Channel settings only take effect before the channel is created.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static void maxLocalTime() {
        LocalTime time = LocalTime.MAX;
    }

    /**
     * The nanosecond part within the second, from 0 to 999,999,999.
     */
    public static int getNano(final Instant instant) {
        return instant.getNano();
    }

    /**
     * Negative, zero or positive as the first instant is earlier, equal or later on the time-line.
     */
    public static int compareInstants(final Instant instant, final Instant other) {
        return instant.compareTo(other);
    }

    public static int hashDate(final LocalDate localDate) {
        return localDate.hashCode();
    }

    /**
     * Against another LocalDate only the dates are compared; for other chronologies the epoch day
     * is compared first and then the chronology.
     */
    public static int compareDates(final LocalDate localDate, final ChronoLocalDate chronoLocalDate) {
        return localDate.compareTo(chronoLocalDate);
    }

    public static int hashTime(final LocalTime localTime) {
        return localTime.hashCode();
    }

    public static int compareTimes(final LocalTime localTime, final LocalTime other) {
        return localTime.compareTo(other);
    }

    public static long getEpochSecond(final Instant instant) {
        return instant.getEpochSecond();
    }

    /**
     * Counts days from the epoch day, so the day after it gives 1 and earlier days give negative
     * values.
     */
    public static long toEpochDay(final LocalDate localDate) {
        return localDate.toEpochDay();
    }

    /**
     * HARDWARE bitmaps live only in graphics memory, so their pixels cannot be changed.
     */
    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }

    public static Color colorFromInt(final int color) {
        return Color.valueOf(color);
    }

    /**
     * Produces ISO-8601 text in UTC, with fractional seconds only when the nanosecond part is not
     * zero.
     */
    public static String instantToString(final Instant instant) {
        return instant.toString();
    }

    public static String dateToString(final LocalDate localDate) {
        return localDate.toString();
    }

    public static String timeToString(final LocalTime localTime) {
        return localTime.toString();
    }

    public static Clock systemUtcClock() {
        return Clock.systemUTC();
    }

    public static DayOfWeek dayOfWeek(final LocalDate localDate) {
        return localDate.getDayOfWeek();
    }

    /**
     * The nano adjustment is normalized: (10, 1_500_000_000) gives 11 seconds plus 500,000,000
     * nanoseconds; results outside the Instant range throw DateTimeException.
     */
    public static Instant instantOfEpochSecond(final long epochSecond, final long nanoAdjustment) {
        return Instant.ofEpochSecond(epochSecond, nanoAdjustment);
    }

    public static Instant instantNow(final Clock clock) {
        return clock.instant();
    }

    /**
     * Throws DateTimeException or ArithmeticException when the result leaves the supported range.
     */
    public static Instant plusSeconds(final Instant instant, final long seconds) {
        return instant.plusSeconds(seconds);
    }

    public static ChronoLocalDate asChronoLocalDate(final Object o) {
        // Throws ClassCastException when the object is not a ChronoLocalDate; null passes through.
        return (ChronoLocalDate)o;
    }

    public static void minLocalDate() {
        LocalDate date = LocalDate.MIN;
    }

    public static void clearSound(final NotificationChannel notificationChannel) {
        // A null sound URI turns off the channel's notification sound.
        notificationChannel.setSound(null, null);
    }

    public static boolean isInstantApp(final PackageManager packageManager, final String packageName) {
        return packageManager.isInstantApp(packageName);
    }

    public static boolean isHdr(final Display display) {
        return display.isHdr();
    }

    public static int hashInstant(final Instant instant) {
        return instant.hashCode();
    }

    /**
     * Range 0 to 86,399; for example 01:00:30 gives 3630.
     */
    public static int toSecondOfDay(final LocalTime localTime) {
        return localTime.toSecondOfDay();
    }

    public static void maxLocalDate() {
        LocalDate date = LocalDate.MAX;
    }
}
