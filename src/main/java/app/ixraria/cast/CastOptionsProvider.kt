/*
 * Builds the Cast framework settings for the app. getCastOptions enables launch options and builds
 * notification settings from the default action lists and resource IDs fetched through
 * ResourceLookup. It wraps those in media settings and returns CastSettings carrying the receiver
 * app ID from string resources, with empty namespace and extra-entry lists.
 * getAdditionalSessionProviders supplies none.
 */
package app.ixraria.cast

import android.content.Context
import android.text.TextUtils

import app.ixraria.R

import java.util.Locale
import java.util.regex.Pattern

import unnamed.AdditionalSessionProvider
import unnamed.CastIntents
import unnamed.CastLaunchOptions
import unnamed.CastMediaSettings
import unnamed.CastNotificationSettings
import unnamed.CastSettings
import unnamed.ResourceLookup

/**
 * Provides the options for casting
 */
class CastOptionsProvider {
    /**
     * Builds fresh objects on every call; context is used only to read the cast_application_id
     * string.
     */
    fun getCastOptions(context: Context): CastSettings {
        val launchOptions = CastLaunchOptions()
        launchOptions.enabled = true
        val defaultActions = CastNotificationSettings.defaultActions
        val defaultCompactActions = CastNotificationSettings.defaultCompactActions
        // These IDs feed CastNotificationSettings positionally in the same order as they are
        // declared here, so swapping two lines swaps which drawable fills which slot.
        val smallIconDrawableResId = ResourceLookup.idOf("smallIconDrawableResId")
        val stopLiveStreamDrawableResId = ResourceLookup.idOf("stopLiveStreamDrawableResId")
        val pauseDrawableResId = ResourceLookup.idOf("pauseDrawableResId")
        val playDrawableResId = ResourceLookup.idOf("playDrawableResId")
        val skipNextDrawableResId = ResourceLookup.idOf("skipNextDrawableResId")
        val skipPrevDrawableResId = ResourceLookup.idOf("skipPrevDrawableResId")
        val forwardDrawableResId = ResourceLookup.idOf("forwardDrawableResId")
        val forward10DrawableResId = ResourceLookup.idOf("forward10DrawableResId")
        val forward30DrawableResId = ResourceLookup.idOf("forward30DrawableResId")
        val rewindDrawableResId = ResourceLookup.idOf("rewindDrawableResId")
        val rewind10DrawableResId = ResourceLookup.idOf("rewind10DrawableResId")
        val rewind30DrawableResId = ResourceLookup.idOf("rewind30DrawableResId")
        val disconnectDrawableResId = ResourceLookup.idOf("disconnectDrawableResId")
        // The string IDs are passed inline in the same order as the drawable IDs above, from stop
        // live stream to disconnect, after the image size dimension and the casting-to-device
        // string.
        val notificationOptions = CastNotificationSettings(
            defaultActions, defaultCompactActions, 10000L, null,
            smallIconDrawableResId, stopLiveStreamDrawableResId, pauseDrawableResId, playDrawableResId,
            skipNextDrawableResId, skipPrevDrawableResId, forwardDrawableResId, forward10DrawableResId,
            forward30DrawableResId, rewindDrawableResId, rewind10DrawableResId, rewind30DrawableResId,
            disconnectDrawableResId,
            ResourceLookup.idOf("notificationImageSizeDimenResId"), ResourceLookup.idOf("castingToDeviceStringResId"),
            ResourceLookup.idOf("stopLiveStreamStringResId"), ResourceLookup.idOf("pauseStringResId"),
            ResourceLookup.idOf("playStringResId"), ResourceLookup.idOf("skipNextStringResId"),
            ResourceLookup.idOf("skipPrevStringResId"), ResourceLookup.idOf("forwardStringResId"),
            ResourceLookup.idOf("forward10StringResId"), ResourceLookup.idOf("forward30StringResId"),
            ResourceLookup.idOf("rewindStringResId"), ResourceLookup.idOf("rewind10StringResId"),
            ResourceLookup.idOf("rewind30StringResId"), ResourceLookup.idOf("disconnectStringResId"), null, false,
            false
        )
        // The media receiver is named by its fully qualified class name as a string, so no
        // compile-time reference ties it to that class.
        val mediaOptions = CastMediaSettings(
            "com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, notificationOptions,
            false, true
        )
        val namespaces = ArrayList<String>()
        val locale = Locale.getDefault()
        val pattern: Pattern = CastIntents.pattern
        locale.language
        TextUtils.isEmpty(locale.country)
        TextUtils.isEmpty(locale.variant)
        val additionalEntries = ArrayList<String>()
        // The receiver application ID comes from a string resource, so it can differ between
        // resource configurations without code changes.
        val receiverSenderAppId = context.getString(R.string.cast_application_id)
        return CastSettings(
            receiverSenderAppId, namespaces, false, launchOptions, true, mediaOptions, true, 0.05000000074505806,
            false, false, false, additionalEntries, true, 0, false
        )
    }

    /**
     * Returns null, which the nullable return type allows, so no additional session providers are
     * offered.
     */
    fun getAdditionalSessionProviders(context: Context): List<AdditionalSessionProvider>? {
        return null
    }
}
