/*
 * Runs the app's audio playback as a service that stays in the foreground behind a media-style
 * notification whose buttons send intents back to this same service. onCreate first injects the
 * player controller, purchase manager and cast connection manager, then creates the notification
 * channel and an active media session, and launches session setup on the service scope; the other
 * members rely on that order through their non-null assertions. onStartCommand maps each
 * notification action to a call on the player controller, and any other intent builds the
 * notification and enters the foreground. onDestroy undoes the setup: it cancels the scope,
 * releases the session and players, unregisters cast listeners and ends the billing connection.
 */
package app.ixraria.services

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import app.ixraria.IxrariaApplication
import app.ixraria.R
import app.ixraria.activity.PlayerActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHelper
import unnamed.CastConnectionManager
import unnamed.StateListenerBinder
import unnamed.ComponentHolder
import unnamed.ComponentSource
import unnamed.ContextUtils
import unnamed.Contexts
import unnamed.CoroutineScopes
import unnamed.DispatcherProvider
import unnamed.ForegroundServiceCompat
import unnamed.LaunchHelper
import unnamed.MediaNotificationStyle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.Action as NotificationAction
import unnamed.NotificationCompatBuilder
import unnamed.PlatformUtils
import unnamed.ParcelWriter
import unnamed.PlayerBinder
import unnamed.AudioSessionController
import unnamed.PlayerServiceComponent
import unnamed.PlayerServiceInjector
import unnamed.PlayerState
import unnamed.PurchaseManager
import unnamed.ServiceComponentManager
import unnamed.ResourceCleaner
import unnamed.SessionListenerStub
import unnamed.SessionManager
import unnamed.SessionManagerInterface
import unnamed.SessionSetupAction
import unnamed.Scopes
import unnamed.StopForegroundHelper
import unnamed.ThreadChecks

class PlayerService : Service(), ComponentSource {

    /**
     * Picked at random in 1..9999 and fixed for the life of this instance; it is the notification
     * id, so each rebuild replaces the same notification, and it is also the request code of every
     * action PendingIntent.
     */
    val notificationId: Int = (1..9999).random()
    val binder: PlayerBinder = PlayerBinder(this)
    /**
     * Job plus dispatcher; cancelled in onDestroy so coroutines launched from onCreate end with
     * the service.
     */
    val serviceScope = CoroutineScopes.create(Contexts.plus(ContextUtils.newJob(), DispatcherProvider.dispatcher))
    /**
     * Resolved on first use, because field initializers run before the Service has its base
     * context.
     */
    val notificationManager by lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }

    /**
     * These four stay null until onCreate and injectDependencies fill them; later code asserts
     * them non-null.
     */
    var mediaSession: MediaSessionCompat? = null
    var playerController: AudioSessionController? = null
    var playbackManager: PurchaseManager? = null
    var castContext: CastConnectionManager? = null

    /**
     * Volatile and paired with lock for the double-checked creation in generatedComponent.
     */
    @Volatile
    var componentHolder: ComponentHolder? = null
    val lock = Any()
    /**
     * Guards injectDependencies so the providers are read only once per instance.
     */
    var dependenciesInjected = false

    /**
     * Builds and posts the player notification; it needs onCreate to have run, since
     * playerController and mediaSession are asserted non-null.
     */
    fun buildNotification(): Notification {
        val intent = Intent(this, PlayerActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // One play/pause slot: it shows Pause when either narration or soundscape is playing and
        // Play otherwise, and both send the same toggle action handled in onStartCommand.
        val notificationAction = when (playerController!!.stateFlow.value.let { (it as PlayerState).isNarrationPlaying || it.isSoundscapePlaying }) {
            true -> NotificationAction(R.drawable.ic_pause_circle, "Pause", actionIntent("app.ixraria.ACTION_PAUSE_RESUME"))
            false -> NotificationAction(R.drawable.ic_play_circle, "Play", actionIntent("app.ixraria.ACTION_PAUSE_RESUME"))
        }

        val builder = NotificationCompatBuilder(this, "2020").apply {
            notification.icon = R.drawable.ic_notification
            contentIntent = activity
            autoCancel = false

            val mediaMetadata = mediaSession!!.controller.metadata
            val albumArt: Bitmap? = mediaMetadata?.let {
                // Album art is read from the session metadata bundle; any exception while reading
                // gives null, so the notification simply has no large icon.
                try {
                    it.bundle.getParcelable<Bitmap>(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
                } catch (e: Exception) {
                    null
                }
            }
            largeIcon(albumArt)

            // Title comes from the current sound and text from the current story, both read from
            // the current state snapshot and passed through limitLength.
            val narrationTitle = playerController?.stateFlow?.value?.let { (it as PlayerState).currentSound }?.title
            contentTitle = NotificationCompatBuilder.limitLength("🎵 $narrationTitle")
            val story = playerController?.stateFlow?.value?.let { (it as PlayerState).currentStory }?.title
            contentText = NotificationCompatBuilder.limitLength("🎤 $story")
            priority = NotificationCompat.PRIORITY_HIGH
            addAction(NotificationAction(R.drawable.ic_notification_shuffle, "Random", actionIntent("app.ixraria.ACTION_PLAYER_PLAY_RANDOM")))
            addAction(NotificationAction(R.drawable.ic_notification_backward, "Backward", actionIntent("app.ixraria.ACTION_PLAYER_PLAY_BACKWARD")))
            addAction(notificationAction)
            addAction(NotificationAction(R.drawable.ic_notification_forward, "Forward", actionIntent("app.ixraria.ACTION_PLAYER_PLAY_FORWARD")))
            addAction(NotificationAction(R.drawable.ic_notification_close, "Close", actionIntent("app.ixraria.ACTION_PLAYER_PLAY_CLOSE")))
            style(MediaNotificationStyle().apply {
                sessionToken = mediaSession!!.sessionToken
                // Positions into the actions added above in order: 0 Random, 1 Backward, 2
                // play/pause, 3 Forward, 4 Close, so the compact view shows Random, play/pause and
                // Close.
                compactActions = intArrayOf(0, 2, 4)
            })
            ongoing = true
            onlyAlertOnce = true
            visibility = Notification.VISIBILITY_PUBLIC
            // A fresh builder may have no extras bundle, so one is created before putBoolean.
            if (extras == null) {
                extras = Bundle()
            }
            extras!!.putBoolean("android.chronometerCountDown", false)
            setFlag(Notification.FLAG_ONGOING_EVENT, true)
        }

        // Posting here as well as returning means a call from onStartCommand both refreshes the
        // shown notification and supplies startForeground.
        return builder.build().also {
            notificationManager.notify(notificationId, it)
        }
    }

    /**
     * Every bound client receives the same PlayerBinder.
     */
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        // Must run first: it fills the controller, purchase manager and cast manager and also
        // calls super.onCreate.
        injectDependencies()

        // Notification channels exist only from API 26; this one is silent and shows no badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformUtils.empty()
            val channel = PlatformUtils.createChannel(getString(R.string.app_name)).apply {
                setSound(null, null)
                setShowBadge(false)
                setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            }
            PlatformUtils.createNotificationChannel(notificationManager, channel)
        }

        mediaSession = MediaSessionCompat(this@PlayerService, "IxrariaSession", null, null).apply {
            // These flags let the session receive media buttons and transport controls; it is made
            // active right away.
            setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            setActive(true)
        }
        // Session setup runs asynchronously on serviceScope, after mediaSession has been assigned.
        LaunchHelper.launch(serviceScope, null, 0, SessionSetupAction(this@PlayerService, null), 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops work launched from onCreate, including session setup if it is
        // still running.
        Scopes.cancel(serviceScope, null)
        mediaSession?.setActive(false)
        mediaSession?.release()

        // Cast cleanup runs only when the cast manager was injected; each of the two
        // unregistrations re-reads the session and skips if it or its listener is null.
        val castConnectionManager = castContext
        if (castConnectionManager != null) {
            val si1 = castConnectionManager.getSession()
            if (si1 != null) {
                ThreadChecks.checkMainThread()
                val listener = castConnectionManager.stateListeners
                if (listener != null) {
                    val sessionRemote = si1.sessionManager
                    // Unregisters the cast state listener through the remote binder
                    try {
                        val remote = sessionRemote.binder
                        val stub = StateListenerBinder(listener)
                        val data = remote.obtainData()
                        ParcelWriter.writeBinder(data, stub)
                        // One-way transaction, so no reply is awaited; a RemoteException is logged
                        // and teardown continues.
                        remote.transactOneway(data, 5)
                    } catch (e: RemoteException) {
                        SessionManager.LOG.log("Unable to call %s on %s.", "removeCastStateListener", SessionManagerInterface::class.java.simpleName)
                    }
                }
            }

            val si2 = castConnectionManager.getSession()
            if (si2 != null) {
                ThreadChecks.checkMainThread()
                val sessionRemote = si2.sessionManager
                if (sessionRemote != null) {
                    ThreadChecks.checkMainThread()
                    val listener = castConnectionManager.sessionListener
                    if (listener != null) {
                        // Unregisters the session manager listener through the remote binder
                        try {
                            val remote = sessionRemote.binder
                            val stub = SessionListenerStub(listener)
                            val data = remote.obtainData()
                            ParcelWriter.writeBinder(data, stub)
                            remote.transactOneway(data, 3)
                        } catch (e: RemoteException) {
                            SessionManager.LOG.log("Unable to call %s on %s.", "removeSessionManagerListener", SessionManagerInterface::class.java.simpleName)
                        }
                    }
                }
            }
        }

        // Both players are released; either may be null.
        playerController!!.run {
            soundScapePlayer?.release()
            narrationPlayer?.release()
        }
        ResourceCleaner.release()

        val billingClient = playbackManager!!.billingClient
        // endConnection is called only when the client reports it is ready.
        if (billingClient.isReady()) {
            billingClient.endConnection()
        }

        application as IxrariaApplication

        // From API 24 a helper leaves the foreground and removes the notification; older versions
        // use stopForeground(true).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StopForegroundHelper.stopForegroundRemove(this)
        } else {
            stopForeground(true)
        }
        stopSelf()
    }

    /**
     * Every branch returns START_NOT_STICKY, so after being killed the system does not restart the
     * service with a null intent.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return when (intent.action) {
            "app.ixraria.ACTION_PAUSE_RESUME" -> {
                // Taken as one snapshot, then each player is toggled on its own and a stopped one
                // is left alone; for example, narration playing with soundscape paused ends as
                // narration paused and soundscape resumed.
                val playbackState = playerController!!.stateFlow.value as PlayerState
                if (!playbackState.isNarrationStopped) {
                    if (playbackState.isNarrationPlaying) {
                        playerController!!.pauseNarration()
                    } else {
                        playerController!!.resumeNarration()
                    }
                }
                if (!playbackState.isSoundscapeStopped) {
                    if (playbackState.isSoundscapePlaying) {
                        playerController!!.pauseSoundScape()
                    } else {
                        playerController!!.resumeSoundScape()
                    }
                }
                Service.START_NOT_STICKY
            }
            "app.ixraria.ACTION_PLAYER_PLAY_BACKWARD" -> {
                // Without a narration player the action does nothing.
                val narrationPlayer = playerController!!.narrationPlayer ?: return Service.START_NOT_STICKY
                val position = narrationPlayer.currentPosition
                val seekStep = 15000
                // Steps back 15 s, clamped at 0: at 40000 ms it seeks to 25000, at 10000 to 0, and
                // below 1500 straight to 0.
                if (narrationPlayer.currentPosition >= 1500L) {
                    narrationPlayer.seekTo(maxOf(0L, position - seekStep))
                } else {
                    narrationPlayer.seekTo(0L)
                }
                Service.START_NOT_STICKY
            }
            "app.ixraria.ACTION_PLAYER_PLAY_FORWARD" -> {
                val narrationPlayer = playerController!!.narrationPlayer ?: return Service.START_NOT_STICKY
                val currentTime = narrationPlayer.currentPosition
                val seekStep = 30000
                // Steps forward 30 s, clamped at the end: at 20000 of 60000 it seeks to 50000, at
                // 50000 it seeks to 60000.
                if (currentTime + seekStep <= narrationPlayer.duration) {
                    narrationPlayer.seekTo(narrationPlayer.currentPosition + seekStep)
                } else {
                    narrationPlayer.seekTo(narrationPlayer.duration)
                }
                Service.START_NOT_STICKY
            }
            "app.ixraria.ACTION_PLAYER_PLAY_RANDOM" -> {
                playerController!!.playRandom()
                Service.START_NOT_STICKY
            }
            "app.ixraria.ACTION_PLAYER_PLAY_CLOSE" -> {
                // Close releases both players, leaves the foreground and stops the service, then
                // sends the same action as a local broadcast so in-app receivers can react.
                playerController!!.run {
                    soundScapePlayer?.release()
                    narrationPlayer?.release()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    StopForegroundHelper.stopForegroundRemove(this)
                } else {
                    stopForeground(true)
                }
                stopSelf()

                val intent2 = Intent("app.ixraria.ACTION_PLAYER_PLAY_CLOSE")
                BroadcastHelper.getInstance(this).sendBroadcast(intent2)

                Service.START_NOT_STICKY
            }
            else -> {
                // Any other action, including none, promotes the service to the foreground with a
                // freshly built notification; from API 29 this goes through the compat helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundServiceCompat.startForegroundCompat(this, notificationId, buildNotification())
                } else {
                    startForeground(notificationId, buildNotification())
                }
                Service.START_NOT_STICKY
            }
        }
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Stops the service when the user removes the app's task.
        stopSelf()
    }

    /**
     * Double-checked: the first check skips the lock once set, the second under lock ensures only
     * one ServiceComponentManager is created.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = ServiceComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * All action intents share the request code notificationId; they remain distinct
     * PendingIntents because their actions differ, and FLAG_UPDATE_CURRENT reuses the existing one
     * for each action.
     */
    fun actionIntent(action: String): PendingIntent {
        val intent = Intent(this, PlayerService::class.java).apply {
            this.action = action
        }
        return PendingIntent.getService(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /**
     * Runs its body once per instance but always ends by calling super.onCreate, which is why
     * onCreate does not call it itself.
     */
    fun injectDependencies() {
        if (!dependenciesInjected) {
            dependenciesInjected = true

            // The generated component is cast to reach the app graph, whose providers fill the
            // three fields.
            val component = ((generatedComponent() as PlayerServiceInjector) as PlayerServiceComponent).appGraph
            playerController = component.playerControllerProvider.get() as AudioSessionController
            playbackManager = component.purchaseManagerProvider.get() as PurchaseManager
            castContext = component.castConnectionManagerProvider.get() as CastConnectionManager
        }
        super.onCreate()
    }

    companion object {
        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val DEFAULT_ID = 0
    }
}
