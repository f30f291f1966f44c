/*
 * Holds compile-time string constants used as map and bundle keys, log and error messages, SQL
 * query text, type tokens and message fragments. Each is a `const val`, so its value is inlined
 * into every caller at compile time, and callers must be recompiled after a value changes.
 */
package app.analytics

object AnalyticsStrings {
    const val onelinkSchemeKey = "onelinkScheme"

    const val webDialogThemeKey = "com.facebook.sdk.WebDialogTheme"

    /**
     * The leading comma and space let this be appended after earlier text, so ", active item id="
     * followed by 7 reads ", active item id=7".
     */
    const val activeItemIdPrefix = ", active item id="

    const val organicKeywordsKey = "organic_keywords"

    const val breathingTabMenuAdapterName = "breathingTabMenuAdapter"

    const val emptyValueOne = ""

    const val imageWidthKey = "ImageWidth"

    const val persistedEventsFileName = "AppEventsLogger.persistedevents"

    const val zzeValue = "zze"

    const val flagsPrefix = ", flags="

    const val builderToStringCall = "builder.toString()"

    const val strokeLineCapKey = "strokeLineCap"

    const val commitContentFlag = "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"

    /**
     * The trailing space keeps the appended extent apart from the colon.
     */
    const val malformedTtsExtentMessage = "Ignoring malformed tts extent: "

    /**
     * Has a single positional `?` parameter, so exactly one soundsScapeId argument must be bound.
     */
    const val countSoundScapeQuery = "SELECT COUNT(*) FROM sounds_scape_tbl WHERE soundsScapeId= ?"

    const val referrerNameKey = "af_referrer_name"

    const val autoTimeKey = "auto_time"

    const val graphDomainKey = "graph_domain"

    const val oaidErrorMessage = "failed to retrieve OAID, error = "

    const val detectorKey = "detector"

    const val npCode = "NP"

    const val unsupportedViewTypeMessage = "Not supported view type"

    const val utmCampaignKey = "utm_campaign"

    const val errorReasonKey = "error_reason"

    const val byteStringType = "BYTE_STRING"

    const val raisedStyle = "RAISED"

    const val nightWithStarsKey = "nightWithStars"

    const val storeKey = "store"

    const val currentChildViewKey = "currentChildView"

    /**
     * Binds two arguments in order, log_source first and reason second; any row returned means the
     * pair exists.
     */
    const val countDroppedEventQuery = "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?"

    /**
     * Takes a string and then an integer, so formatting "item" with 3 gives "item3"; an integer
     * argument is required for `%d`.
     */
    const val indexedFormat = "%s%d"

    const val heifExifUnsupportedMessage = "Reading EXIF from HEIF files is supported from SDK 28 and above"

    const val classKey = "class"

    const val classNameKey = "classname"

    const val sensitivityTypeKey = "SensitivityType"

    const val searchFilterCastMessage = "null cannot be cast to non-null type app.ixraria.adapter.SoundsScapeAdapter.SoundScapeSearchFilter"

    const val emptyValueTwo = ""

    const val castTitleMetadataKey = "com.google.android.gms.cast.metadata.TITLE"

    const val userAgentHeader = "User-agent"

    const val pricingPhaseListCall = "getPricingPhaseList(...)"

    const val fc1BiasName = "fc1.bias"

    const val continueKey = "continue"

    const val functionKey = "function"

    const val installKey = "install"

    const val beginObjectToken = "BEGIN_OBJECT"

    /**
     * The backslash escapes the dollar sign, so the value starts with a literal "$" rather than a
     * string template.
     */
    const val mpMetadataParamName = "\$mp_metadata"

    const val knCode = "KN"

    const val ac3MimeType = "audio/ac3"

    const val videoLandscapeKey = "VideoLandScape"

    /**
     * Escaped like the other dollar-prefixed names, giving a literal "$campaign".
     */
    const val campaignParamName = "\$campaign"

    const val emptySafelistMessage = "Safelisted event list is empty. Ignoring"

    /**
     * Appended after earlier text in the same way as the other comma-prefixed fragments.
     */
    const val textScaleXPrefix = ", textScaleX="

    const val nameKey = "name"

    const val enumType = "ENUM"

    const val synchronizedMapExpression = "synchronizedMap(mutableMapOf())"

    const val internalKeysKey = "internalKeys"

    const val videoInfoKey = "videoInfo"

    const val topPosition = "TOP"

    const val forceCodeForRefreshTokenKey = "com.google.android.gms.signin.internal.forceCodeForRefreshToken"

    const val closeBrace = "}"

    const val longType = "LONG"

    const val autoLinkPathKey = "io.branch.sdk.auto_link_path"

    const val ioExceptionCloseMessage = "IOException occurred while closing InputStream"
}
