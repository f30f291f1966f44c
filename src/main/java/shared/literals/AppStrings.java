/*
 * Holds another flat pool of text constants in the same form as MiscStrings: public static,
 * non-final String fields with keys, MIME types, log and error messages, model names and
 * separators. Some texts repeat across fields and across the two classes, and each copy is a
 * separate field.
 */
package shared.literals;

public class AppStrings {
    public static String searchStringKey = "SEARCH_STRING";
    public static String proxyKey = "proxy";
    /**
     * A String.format pattern with two decimal places: formatting 3.14159 gives "3.14px" and 2.0
     * gives "2.00px", with the decimal mark following the default locale.
     */
    public static String pxFormat = "%.2fpx";
    public static String vorbisMime = "audio/vorbis";
    public static String parcelKey = "parcel";
    /**
     * Ends in a colon and a space so the cause text can be appended straight after it.
     */
    public static String xiaomiReferrerErrorMessage = "Failed to get Xiaomi install referrer: ";
    public static String fragmentAlreadySetMessage = "Can't set fragment once it is already set.";
    public static String featureUsageAnalyticsTag = "FeatureUsageAnalytics";
    public static String sessionInitMessage = "initializing session on user's behalf (onActivityResumed called but SESSION_STATE = UNINITIALISED)";
    public static String lruBitmapPoolName = "LruBitmapPool";
    public static String googlePlayInstantKey = "google_play_instant";
    public static String mediaDurationKey = "android.media.metadata.DURATION";
    public static String elementsKey = "elements";
    /**
     * Starts with a comma and a space so it joins after earlier text: appending timeout gives ",
     * error: timeout".
     */
    public static String errorLabel = ", error: ";
    public static String responseCodeKey = "RESPONSE_CODE";
    /**
     * Usable as a charset name with standard Java APIs such as String.getBytes(String), which
     * declares UnsupportedEncodingException for unknown names.
     */
    public static String utf8Charset = "UTF-8";
    public static String viewParentCompatName = "ViewParentCompat";
    public static String protobufExtensionName = "androidx.datastore.preferences.protobuf.Extension";
    public static String unexpectedValueMessage = "Unexpected value: ";
    /**
     * A carriage return followed by a line feed, two characters long.
     */
    public static String crlfSeparator = "\r\n";
    public static String internetPermission = "android.permission.INTERNET";
    public static String getInstanceName = "getInstance";
    public static String invalidReferrerMessage = "Referrer does not contain valid parameters";
    public static String errorKey = "error";
    public static String lowerPrecedenceMessage = "Lower precedence consent source ignored, proposed source";
    public static String iKey = "i";
    public static String broadcomSecureDecoderName = "OMX.broadcom.video_decoder.tunnel.secure";
    public static String userSetWaitLockKey = "USER_SET_WAIT_LOCK";
    public static String onErrorName = "onError";
    public static String threadsKey = "threads";
    public static String noLineThroughValue = "nolinethrough";
    public static String configNotFoundMessage = "Config not found. Using empty config. appId";
    public static String fetchConfigFailedMessage = "Fetching config failed. code, error";
    public static String crashlyticsTag = "FirebaseCrashlytics";
    public static String behaviorKey = "behavior";
    /**
     * Has the same text as responseCodeKey above, but the two fields are independent, so changing
     * one does not change the other.
     */
    public static String billingResponseCodeKey = "RESPONSE_CODE";
    public static String cpy83Model = "CPY83_I00";
    public static String closeBrace = "}";
    public static String customerDataErrorMessage = "Error fetching customer data: ";
    public static String packageInfoSignature = "ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)";
    public static String sint32Key = "SINT32";
    public static String strEqOp = "i_str_eq";
    public static String c1504Model = "C1504";
    /**
     * Joins list items, for example "a" + commaSeparator + "b" gives "a, b".
     */
    public static String commaSeparator = ", ";
    public static String transactionIdKey = "transaction_id";
    public static String fbPropertyTypeKey = "fb_property_type";
    public static String cancelableKey = "android:cancelable";
    public static String leadEvent = "LEAD";
    public static String opusMime = "audio/opus";
    public static String fiKey = "_fi";
    public static String emptyString = "";
    public static String titleKey = "title";
}
