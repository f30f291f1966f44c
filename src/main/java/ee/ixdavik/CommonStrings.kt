/*
 * Holds shared compile-time string constants: message fragments, keys, type names, header and
 * parameter names. Several are pieces that callers join with numbers or other text to build a full
 * message.
 */
package ee.ixdavik

object CommonStrings {
    const val invalidPaddingBitsMessage = "Invalid padding bits for frame header "

    /**
     * Spaced at both ends so it can sit between two numbers, as 8 + this + 4 gives "8 bytes but
     * received 4".
     */
    const val bytesReceivedMessage = " bytes but received "

    /**
     * Opens a bracket that the "]" at the end of thrownFromGetSuffix can close.
     */
    const val statusPrefix = "[status="

    const val androidXamarinValue = "android_xamarin"

    const val protectedLevel = "PROTECTED"

    const val thrownFromGetSuffix = " thrown from get()]"

    const val credentialsIssueMessage = "There was a credentials issue. Check the underlying error for more details."

    /**
     * Spaced at both ends so the registering name and the state can sit on either side of it.
     */
    const val registerWhileStateMessage = " is attempting to register while current state is "

    const val fixed64ListPackedType = "FIXED64_LIST_PACKED"

    const val fmCode = "FM"

    const val noUnderlineValue = "nounderline"

    const val boolType = "BOOL"

    const val liveVideoCategory = "android.media.intent.category.LIVE_VIDEO"

    const val measurementDynamiteModule = "com.google.android.gms.measurement.dynamite"

    const val transparentValue = "transparent"

    /**
     * The escaped dollar sign makes the value a literal "$appId".
     */
    const val appIdParamName = "\$appId"

    const val orientationKey = "orientation"

    const val contentTypeHeader = "Content-Type"

    const val autoValue = "auto"

    const val tlsCipherSuite = "TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256"

    const val msgKey = "msg"

    const val facebookCoreClassName = "com.facebook.core.Core"

    const val allowPersonalizedAdsKey = "allow_personalized_ads"

    const val tokenParamName = "\$token"

    const val soundClipLabel = "Sound Clip"

    /**
     * Ends in "=" so a value can follow, as in "didConfigureTokenRefreshService=true".
     */
    const val tokenRefreshConfiguredPrefix = "didConfigureTokenRefreshService="

    const val neverCalledMessage = "This should never be called."

    const val consentDiagnosticsKey = "consent_diagnostics"

    const val autoMirroredKey = "autoMirrored"

    const val responseKey = "response"

    const val fontTtcIndexKey = "font_ttc_index"

    const val databaseErrorMessage = "Database error"

    const val zzdLabel = "zzd"

    const val signatureVerifierKey = "signatureVerifier"

    const val selectedSoundScapeKey = "selected_sound_scape"

    const val nullCastMessage = "null cannot be cast to non-null type app.ixraria.roomdb.IxrariaDatabase"
}
