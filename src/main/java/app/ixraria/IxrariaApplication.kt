/*
 * Sets the app up once per process when it starts. onCreate first prepares the external
 * "SoundScape" and "Narration" folders, moving an older "Sound Scape" folder across. It then
 * installs the shared preferences, silences logging and sets recorder defaults. Next it puts the
 * cached user and any unexpired cached subscription into the injected repository and starts that
 * repository's auth-observer and subscription-refresh jobs. Last it configures Firebase Remote
 * Config and RevenueCat Purchases. The preferences must be in place before the cached user is
 * read. onLowMemory reports memory figures and empties Glide's caches.
 */
package app.ixraria

import android.app.Application
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.ixraria.services.PlayerService
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.AudioRecorderSettings
import unnamed.CachedUser
import unnamed.EventTracker
import unnamed.LogConfig
import unnamed.PlayerBinder
import unnamed.PreferencesHolder
import unnamed.PrefsHolder
import unnamed.ScopeLauncher
import unnamed.StringBuilderUtil
import unnamed.SubscriptionRepository

@HiltAndroidApp(Application::class)
class IxrariaApplication : Hilt_IxrariaApplication() {

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var authRepository: SubscriptionRepository

    @Inject
    lateinit var playerService: PlayerService

    val scopeLauncher = ScopeLauncher(
        0, this
    )

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var remoteConfig: FirebaseRemoteConfig

    // PlayerActivity binds PlayerService with this connection; the bound service is kept here.
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // Replaces the injected instance with the bound one; any binder that is not a
            // PlayerBinder throws ClassCastException here.
            playerService = (binder as PlayerBinder).service
        }

        // Nothing is cleared, so playerService keeps the last bound instance after a disconnect.
        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate() {
        // Must run first: Hilt's generated base class injects the @Inject fields in onCreate, and
        // analytics and authRepository are used below.
        super.onCreate()

        val context = applicationContext

        //folder setup
        val baseDir = StringBuilderUtil.concat(context.getExternalFilesDir(null)?.absolutePath, File.separator, "Sound Scape")
        val folder = File(
            baseDir
        )
        // The result of renameTo is not checked; if the rename fails, the old folder stays and the
        // checks below may create an empty "SoundScape" beside it.
        if (folder.exists()) {
            folder.renameTo(
                File(
                    StringBuilderUtil.concat(context.getExternalFilesDir(null)?.absolutePath, File.separator, "SoundScape")
                )
            )
        }
        val directory = File(context.getExternalFilesDir(null), "SoundScape")
        // The condition holds whenever the path is not a directory. mkdir creates only the last
        // level, and its result is ignored.
        if (!directory.isDirectory || !directory.exists()) {
            File(context.getExternalFilesDir(null), "SoundScape").mkdir()
        }

        val narrationDir = File(context.getExternalFilesDir(null), "Narration")
        if (!narrationDir.isDirectory || !narrationDir.exists()) {
            File(context.getExternalFilesDir(null), "Narration").mkdir()
        }
        // Mode 0 is Context.MODE_PRIVATE. This must be set before PrefsHolder.init and before the
        // "cachedAuthUser" lookup below.
        PreferencesHolder.preferences = applicationContext.getSharedPreferences("app.ixraria_preferences", 0)
        PrefsHolder.init(PreferencesHolder.preferences)

        // raise the log level so that nothing is logged
        synchronized(LogConfig.lock) {
            // Int.MAX_VALUE is above every level, so no message passes the threshold.
            LogConfig.logLevel = Int.MAX_VALUE
        }

        AudioRecorderSettings.maxDuration = 5
        AudioRecorderSettings.denoiserEnabled = true

        AppInitializer.init(this)

        // restore the cached user and a still valid cached subscription, then start the refresh jobs
        val repository = authRepository
        val initJob = repository.subscriptionStateHolder
        // Restoring is skipped while a refresh job is still active, so it cannot start a second
        // one alongside it.
        if (initJob == null || !initJob.isActive) {
            val cachedUser = PreferencesHolder.preferences.getString("cachedAuthUser", null)
            val user: CachedUser? = if (cachedUser != null) {
                // A decode failure is swallowed and treated like having no cached user, which
                // clears both state values.
                runCatching {
                    repository.serializer.decode(CachedUser.serializer(), cachedUser)
                }.getOrNull()
            } else {
                null
            }
            if (user == null) {
                repository.cachedUserState.value = null
                repository.subscriptionState.value = null
            } else {
                repository.cachedUserState.value = user
                repository.restoreSession(user.userId, user.email)
                var subscription = repository.loadCachedSubscription(user.userId)
                if (subscription != null) {
                    val expiresAt = subscription.validUntil
                    var expiryDate: Date? = null
                    if (!expiresAt.isBlank()) {
                        // Patterns are tried in order and the first that parses wins. A value with
                        // an offset but no milliseconds fails the first pattern and is parsed by
                        // the second.
                        for (pattern in listOf(
                            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                            "yyyy-MM-dd'T'HH:mm:ssXXX",
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "yyyy-MM-dd'T'HH:mm:ss'Z'"
                        )) {
                            try {
                                val format: DateFormat = SimpleDateFormat(pattern, Locale.US)
                                // UTC matters only for the two patterns with a quoted 'Z', which
                                // carry no zone of their own; the XXX patterns take the offset
                                // from the text.
                                format.timeZone = TimeZone.getTimeZone("UTC")
                                expiryDate = format.parse(expiresAt)
                                break
                            } catch (e: Exception) {
                                // try the next pattern
                            }
                        }
                    }
                    // A blank or unparseable expiry, or one not strictly after now, drops the
                    // cached subscription. An expiry equal to the current instant is also dropped.
                    if (expiryDate == null || !expiryDate.after(Date())) {
                        subscription = null
                    }
                }
                repository.subscriptionState.value = subscription
            }
            val authJob = repository.authStateHolder
            // The auth observer is launched only if no earlier one is still active.
            if (authJob == null || !authJob.isActive) {
                repository.authStateHolder = repository.scope.launch {
                    repository.observeAuthChanges()
                }
            }
            // Storing this job is what the check above looks at the next time.
            repository.subscriptionStateHolder = repository.scope.launch {
                repository.refreshCachedSubscription()
            }
        }

        remoteConfig = FirebaseRemoteConfig.getInstance()
        // Remote Config uses default settings and XML defaults. fetchAndActivate is not awaited,
        // so values read soon after start may still be the defaults.
        remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().build())
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()

        val configuration = PurchasesConfiguration.Builder(this, "REVENUECAT_API_KEY").build()
        val purchases = Purchases.configure(configuration)
        purchases.collectDeviceIdentifiers()
        // The AppsFlyer UID is read at once. The Firebase installation ID is attached only when
        // its task succeeds; a failure leaves it unset.
        purchases.setAppsflyerID(AppsFlyerLib.getInstance().getAppsFlyerUID(this))
        FirebaseInstallations.getInstance().id.addOnSuccessListener { id ->
            purchases.setFirebaseAppInstanceID(id)
        }
        // Analytics uses the RevenueCat app user ID, so events and purchases carry the same
        // identifier.
        analytics.setUserId(purchases.appUserID)
        Purchases.logLevel = LogLevel.DEBUG
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Bundle fields for the "low_memory" analytics event.
        val bundle = Bundle()
        bundle.putString("device_name", Build.MODEL)
        bundle.putString("manufacturer", Build.MANUFACTURER)
        bundle.putString("product", Build.PRODUCT)
        bundle.putInt("sdk_int", Build.VERSION.SDK_INT)
        // These three are Java heap figures in bytes for this process.
        bundle.putLong("free_memory", Runtime.getRuntime().freeMemory())
        bundle.putLong("total_memory", Runtime.getRuntime().totalMemory())
        bundle.putLong("max_memory", Runtime.getRuntime().maxMemory())
        analytics.firebaseAnalytics.logEvent("low_memory", bundle)
        // Glide's clearMemory must run on the main thread, where onLowMemory is called.
        Glide.get(applicationContext).clearMemory()

        // the disk cache has to be cleared off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // A fresh scope is made on each call, and nothing here keeps or cancels the job.
            Glide.get(applicationContext).clearDiskCache()
        }
    }

}
