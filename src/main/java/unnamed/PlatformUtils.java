package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.text.TextPaint;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.TemporalAccessor;

/**
 * Static pass-throughs to platform, java.time and reflection calls. Each one forwards its
 * arguments unchanged and returns the callee's result as is.
 */
public abstract class PlatformUtils {

    public static void empty() {
    }

    /** Registers the receiver on the activity as exported. */
    public static void registerExportedReceiver(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, 2); // 2 = RECEIVER_EXPORTED
    }

    /** Creates the channel on the NotificationManager. */
    public static void createNotificationChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    /** JobInfo: requires the battery not to be low. */
    public static void setRequiresBatteryNotLow(JobInfo.Builder info, boolean enable) {
        info.setRequiresBatteryNotLow(enable);
    }

    /** JobInfo: requires storage not to be low. */
    public static void setRequiresStorageNotLow(JobInfo.Builder info, boolean enable) {
        info.setRequiresStorageNotLow(enable);
    }

    /** Appends an offset in "+HHmmss" form, "Z" for zero. */
    public static DateTimeFormatterBuilder appendOffsetPlusHhmmss(DateTimeFormatterBuilder builder) {
        // Lowercase mm and ss are optional. An offset of +05:30 prints "+0530", and +01:00 prints
        // just "+01".
        return builder.appendOffset("+HHmmss", "Z");
    }

    /** Appends an offset in "+HHMM" form, "+0000" for zero. */
    public static DateTimeFormatterBuilder appendOffsetPlusHhmm(DateTimeFormatterBuilder builder) {
        // Hour and minute are always printed, so +01:00 prints "+0100". A zero offset prints
        // "+0000" rather than "Z".
        return builder.appendOffset("+HHMM", "+0000");
    }

    /** Appends the ISO offset id. */
    public static DateTimeFormatterBuilder appendOffsetId(DateTimeFormatterBuilder builder) {
        return builder.appendOffsetId();
    }

    /** Makes the rest of the parsing case-insensitive. */
    public static DateTimeFormatterBuilder parseCaseInsensitive(DateTimeFormatterBuilder builder) {
        // This only affects parse steps appended after this call. Printing is unchanged.
        return builder.parseCaseInsensitive();
    }

    /** Builds the DateTimeFormatter. */
    public static DateTimeFormatter toFormatter(DateTimeFormatterBuilder builder) {
        return builder.toFormatter();
    }

    /** Casts an Object to DateTimeFormatter. */
    public static DateTimeFormatter asFormatter(Object formatter) {
        return (DateTimeFormatter) formatter;
    }

    /** Creates a new DateTimeFormatterBuilder. */
    public static DateTimeFormatterBuilder newFormatterBuilder() {
        return new DateTimeFormatterBuilder();
    }

    /** Reads ZoneOffset.UTC. */
    public static void utcOffset() {
        ZoneOffset utc = ZoneOffset.UTC;
    }

    /** Half hour Duration = 30 minutes */
    public static Duration halfHour() {
        // toMillis turns this into 1,800,000.
        return Duration.ofMinutes(30L);
    }

    /** ZoneOffset as a String. */
    public static String offsetToString(ZoneOffset offset) {
        return offset.toString();
    }

    /** ZoneOffset → totalSeconds */
    public static int totalSeconds(ZoneOffset offset) {
        // For example, +05:30 gives 19800 and UTC gives 0.
        return offset.getTotalSeconds();
    }

    /** Hash code of the ZoneOffset. */
    public static int hashCode(ZoneOffset offset) {
        return offset.hashCode();
    }

    /** Duration → milliseconds */
    public static long toMillis(Duration duration) {
        // Throws ArithmeticException if the duration overflows a long.
        return duration.toMillis();
    }

    /** TemporalAccessor → ZoneOffset */
    public static ZoneOffset offsetFrom(TemporalAccessor accessor) {
        // Throws DateTimeException when the accessor carries no offset.
        return ZoneOffset.from(accessor);
    }

    /** NotificationChannel for the trial reminder */
    public static NotificationChannel createTrialReminderChannel() {
        // The id identifies the channel, so changing it creates a separate channel instead of
        // updating this one.
        return new NotificationChannel("2022", "Trial Reminder Notification", NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** NotificationChannel for cast media notifications */
    public static NotificationChannel createCastChannel(String name) {
        return new NotificationChannel("cast_media_notification", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** NotificationChannel with id "2020" and the given name */
    public static NotificationChannel createChannel(String name) {
        // Shares its importance with the cast channel. The id "2020" must stay distinct from
        // "2022" to remain a separate channel.
        return new NotificationChannel("2020", name, NotificationManager.IMPORTANCE_LOW);
    }

    /** Registers the receiver with the given flags. */
    public static void registerReceiver(Context context, BroadcastReceiver wrapper, IntentFilter filter, int flags) {
        context.registerReceiver(wrapper, filter, flags);
    }

    /** Registers the receiver with permission com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST */
    public static void registerBillingReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Only senders holding this permission can deliver to the receiver. A null scheduler runs
        // onReceive on the main thread.
        context.registerReceiver(receiver, filter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    /** Registers the receiver with the given flags and returns the sticky intent. */
    public static Intent registerDynamicReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // Returns the current sticky intent that matches the filter, or null if there is none.
        return context.registerReceiver(receiver, filter, flags);
    }

    /** Bitmap.Config.RGBA_F16 */
    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    /** TextPaint's fontVariationSettings */
    public static String fontVariationSettings(TextPaint paint) {
        return paint.getFontVariationSettings();
    }

    /** Parameter → name */
    public static String parameterName(Parameter parameter) {
        // When isNamePresent is false, this returns a synthesized name of the form "argN".
        return parameter.getName();
    }

    /** Parameter → isNamePresent */
    public static boolean isNamePresent(Parameter parameter) {
        return parameter.isNamePresent();
    }

    /** Method → getParameters */
    public static Parameter[] getParameters(Method method) {
        return method.getParameters();
    }
}
