/*
 * Keeps a flat pool of text constants, such as map keys, log messages, labels, type names and
 * model names, as public static String fields for other code to read. None of them are final, so
 * any code may reassign one, and nothing here prevents that. The class has no methods and no
 * instance state.
 */
package app.constants.misc;

public class MiscStrings {
    public static String urlKey = "url";
    public static String identityKey = "identity";
    /**
     * This label and toXLabel start with a comma and a space and end with an equals sign, so
     * appending a value gives text like ", groupMemberIds=7".
     */
    public static String groupMemberIdsLabel = ", groupMemberIds=";
    public static String mixpanelDataExpirationKey = "com.mixpanel.android.MPConfig.DataExpiration";
    public static String genymotionName = "Genymotion";
    public static String nameKey = "name";
    public static String startKey = "start";
    public static String zzgFieldName = "zzg";
    /**
     * Has the same shape as AppStrings.strEqOp, i_str_eq, and differs only in the neq part, but
     * the two are held in separate classes.
     */
    public static String strNeqOp = "i_str_neq";
    public static String zzdFieldName = "zzd";
    /**
     * Holds the same text as AppStrings.sint32Key. Because these are separate non-final fields,
     * reassigning one leaves the other unchanged.
     */
    public static String sint32Type = "SINT32";
    public static String appsKey = "apps";
    public static String ffrKey = "_ffr";
    public static String pluggedKey = "plugged";
    public static String h90Model = "H90";
    public static String adobeMobileSdkKey = "ADOBE_MOBILE_SDK";
    public static String appNamespaceKey = "appNamespace";
    public static String erKey = "er";
    public static String droppingBlockedEventMessage = "Dropping blocked raw event. appId";
    public static String productIdentifierKey = "productIdentifier";
    public static String backEventName = "backEvent";
    public static String nullPkgMessage = "null pkg";
    public static String serviceDisabledMessage = "Service disabled";
    public static String colorsKey = "colors";
    /**
     * Only the message text lives here; nothing in this class checks that call order.
     */
    public static String generateNewIdMessage = "generateNewId() must be called before retrieving ids.";
    public static String orderIdKey = "order_id";
    public static String dailyErrorEventsCountKey = "daily_error_events_count";
    public static String tmpSuffix = ".tmp";
    public static String loadKey = "load";
    /**
     * This field and getApplicationContextSignature hold fragments of call text as plain strings,
     * with no link to the methods they name.
     */
    public static String toLowerCaseSignature = "this as java.lang.String).toLowerCase(locale)";
    public static String receiverParamName = "$this$$receiver";
    /**
     * Holds the digit one as a String rather than an int, so it compares with equals against text,
     * not numerically.
     */
    public static String oneValue = "1";
    public static String zzmFieldName = "zzm";
    public static String actionPasteName = "ACTION_PASTE";
    public static String tb3Model = "TB3-730X";
    public static String toXLabel = ", toX=";
    public static String dKey = "d";
    public static String idKey = "id";
    public static String editTextExistsMessage = "We already have an EditText, can only have one";
    public static String lvlInvocationFailedMessage = "lvlInvocation failed";
    public static String mpeg4AvcMime = "V_MPEG4/ISO/AVC";
    public static String outputSwitcherEnabledKey = "is_output_switcher_enabled";
    public static String consentsRemoteErrorMessage = "Failed to get consents; remote exception";
    public static String percentSign = "%";
    public static String checkedStateLabel = " CheckedState=";
    public static String sidKey = "_sid";
    public static String rtspScheme = "rtsp";
    public static String countryNetworkErrorMessage = "Failed to get country from network";
    public static String tpe2Tag = "TPE2";
    public static String leftKey = "left";
    public static String withExecutorLabel = " with executor ";
    public static String isValidLabel = ", isValid=";
    public static String apiKeyName = "apiKey";
    public static String getApplicationContextSignature = "getApplicationContext(...)";
}
