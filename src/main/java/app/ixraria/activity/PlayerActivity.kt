/*
 * Runs the player screen: a vertically snapping, effectively endless list of muted, looping
 * videos, plus three bottom sheets for settings, video speed and narration speed. onCreate builds
 * the view binding by hand and creates one ExoPlayer, which it shares through a PlayerHolder with
 * VideoPlayerPresenter. It also wires the settings controls and speed bars back to this activity,
 * starts lifecycle-bound collectors, starts and binds PlayerService, and sends an in-app review
 * request. Settings live in AppPrefs.preferences. Click handlers flip a key and reread it to sync
 * the switch, and updateSettingsViews repaints every control from the same keys and defaults.
 * Audio work goes through the lazily built PlaybackController, while the shared Handler carries
 * the auto-hide and delayed tasks that onDestroy clears along with the scope and the player.
 */
package app.ixraria.activity

import android.app.ActivityManager
import android.app.Dialog
import android.app.KeyguardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.audiofx.EnvironmentalReverb
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ixraria.IxrariaApplication
import app.ixraria.R
import app.ixraria.custom.GradientView
import app.ixraria.services.PlayerService

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.revenuecat.purchases.Purchases

import java.util.concurrent.TimeUnit

import unnamed.ComponentManager as ActivityComponentManager
import unnamed.ActivityLauncher
import unnamed.ActivityScope
import unnamed.ActivityTaskCallback
import unnamed.ActivityUtils
import unnamed.AnalyticsParams
import unnamed.AppContextModule
import unnamed.AppPrefs
import unnamed.PlayerState as AudioState
import androidx.media3.common.AuxEffectInfo as AuxEffect
import unnamed.AutoHideRunnable
import unnamed.HostActivity as BaseActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastHub
import unnamed.BufferAllocator
import unnamed.BufferLoadControl
import unnamed.Checks
import unnamed.ClearCacheListener
import unnamed.CloseReceiver
import unnamed.ComponentHolder
import unnamed.CustomDialogFragment as ConfirmDialog
import unnamed.CustomDialogBuilder as ConfirmDialogBuilder
import unnamed.ContextCombiner
import unnamed.DismissListener
import unnamed.Drawables
import unnamed.FavouriteVideosSheet
import unnamed.ForegroundServices
import unnamed.InAppReviewManager
import unnamed.InitialPositionTask
import unnamed.InjectListener
import unnamed.ItemTapListener
import unnamed.KeyguardCompat
import unnamed.LazyProvider
import unnamed.LockScreenCompat
import unnamed.MainDispatch
import unnamed.MainExecutors
import unnamed.MediaCatalog
import unnamed.MediaPlayerImpl
import unnamed.MoreSheetBinding
import unnamed.NarrationSpeedBinding
import unnamed.NarrationStateCollector
import unnamed.PinchZoomListener
import unnamed.PlayServicesAvailability
import unnamed.PlayServicesVersion
import unnamed.PlaybackController
import androidx.media3.common.PlaybackParameters as PlaybackSpeed
import unnamed.PlaybackStateCollector
import unnamed.PlayerBackCallback
import unnamed.PlayerBinding
import unnamed.PlayerBuilder
import unnamed.PlayerCallback
import unnamed.PlayerClickAction
import unnamed.PlayerHolder
import unnamed.PlayerSupplier
import unnamed.PlayerTask
import unnamed.PrefsEditor
import unnamed.PremiumState
import unnamed.PurchaseStateCollector
import unnamed.RecyclerTouchListener
import unnamed.ResultContract
import unnamed.ResultLauncher
import unnamed.ReviewComponent
import unnamed.ReviewComponentHolder
import unnamed.ReviewCompleteListener
import unnamed.ReviewFailure
import unnamed.ReviewLogger
import unnamed.ReviewRequest
import unnamed.ReviewService
import unnamed.ReviewTask
import unnamed.SavedStateHolder
import unnamed.ScopeOwner
import unnamed.Scopes
import unnamed.ServiceAction
import unnamed.SheetCallback
import unnamed.SleepTimerCollector
import unnamed.SleepTimerDialog
import unnamed.SleepTimerRef
import unnamed.SnapPositionListener
import unnamed.StateHolder
import unnamed.SyncLazy
import unnamed.TaskContext
import unnamed.TaskResults
import unnamed.TaskSource
import unnamed.ThemedDialogBuilder
import unnamed.Threads
import unnamed.TimerButtonListener
import unnamed.TimerDismissListener
import unnamed.TimerSetAction
import unnamed.TitlePayload
import unnamed.Utils
import unnamed.ValueSupplier
import unnamed.VideoAdapter
import unnamed.VideoItem as VideoEntry
import unnamed.VideoListCollector
import unnamed.VideoPlayerPresenter
import unnamed.VideoSnapHelper
import unnamed.VideoSpeedBinding
import unnamed.VideoTapAction
import unnamed.VideoTitleStore
import unnamed.ViewLookup
import unnamed.ComponentUtils as ViewModelFactories
import unnamed.ViewModelFactory
import unnamed.BreathBottomSheetFragment as VisualBreathingSheet
import unnamed.VolumeChangeListener

/**
 * The activity is its own click listener and seek bar listener, so every wired control ends up in
 * onClick and both speed bars end up in onProgressChanged and onStopTrackingTouch. ScopeOwner and
 * ComponentHolder expose the coroutine context and the generated component to outside code.
 */
open class PlayerActivity : BaseActivity(), View.OnClickListener, SeekBar.OnSeekBarChangeListener, ScopeOwner, ComponentHolder {

    /**
     * Values shared by all instances; sVisible is mutable class-level state and is not written
     * anywhere in this class.
     */
    companion object {
        const val DEFAULT_STATE = 0
        var sVisible: Boolean = false
    }

    /**
     * Set in initBaseCreate only when the application is a ComponentHolder and null otherwise,
     * which is why releaseBaseDestroy checks it before clearing its extras.
     */
    var savedStateHandleHolder: SavedStateHolder? = null

    // ***** hilt *****
    @Volatile
    @JvmField
    var component: ActivityComponentManager? = null
    /**
     * Monitor for the double-checked creation in getComponent; component is volatile, so a thread
     * that reads it as non-null also sees the finished object.
     */
    val lock = Any()
    var injected = false
    // ***** hilt - end *****

    init {
        // Registered from init because context-available listeners only run if they are added
        // before the activity's own onCreate dispatches them.
        addOnContextAvailableListener(InjectListener(this, 3))
    }

    /**
     * Coroutine scope on the main dispatcher with a supervisor job, so a failing child does not
     * cancel its siblings; Scopes.cancel in onDestroy ends everything launched in it.
     */
    val scope = ActivityScope(ContextCombiner.combine(Utils.newSupervisorJob(), MainDispatch.instance))

    /**
     * Assigned near the end of onCreate and set hidden there; onClick opens a speed sheet by
     * hiding the more sheet and expanding the chosen one.
     */
    lateinit var moreSheetBehavior: BottomSheetBehavior<*>
    lateinit var videoSpeedSheetBehavior: BottomSheetBehavior<*>
    lateinit var narrationSpeedSheetBehavior: BottomSheetBehavior<*>

    /**
     * Adapter over MediaCatalog.videos; titles found in the store reach it as partial-change
     * payloads rather than full rebinds.
     */
    lateinit var videoAdapter: VideoAdapter
    /**
     * Holds the single ExoPlayer built in onCreate; the presenter gets the same holder and
     * releases that player in onDestroy.
     */
    lateinit var videoPlayer: PlayerHolder
    /**
     * Taken from the playback controller in onCreate, so video titles come from the controller's
     * store.
     */
    lateinit var titleProvider: VideoTitleStore
    /**
     * Null until onCreate builds it; onDestroy skips all player teardown while it is still null.
     */
    var videoPresenter: VideoPlayerPresenter? = null
    var initialized = false

    /**
     * Lazy, synchronized holder for the Handler from getHandler; all of this activity's posted
     * tasks go through it, so onDestroy can clear them in one call.
     */
    val handlerLazy = SyncLazy(PlayerSupplier(this, 0))

    /**
     * Created in onCreate with a pinch listener; nullable because it does not exist before then.
     */
    var scaleDetector: ScaleGestureDetector? = null
    var selectedPosition = 0

    /**
     * Delay used by restartHideTimer, so hideRunnable fires one second after the most recent
     * reset.
     */
    val hideDelayMs: Long = 1000L

    /**
     * Hand-built in onCreate; onPause and onResume test isInitialized because onCreate returns
     * before assigning it when the activity is already finishing.
     */
    lateinit var binding: PlayerBinding
    var activeDialog: ConfirmDialog? = null
    var launcher: ActivityLauncher? = null
    /**
     * Kept so that onDestroy unregisters the same receiver instance it registered.
     */
    private var closeReceiver: CloseReceiver? = null

    var sleepTimer: CountDownTimer? = null
    var timerActive = false

    // Read by PlayerUpdateHandler and PlayerActionRunnable (Java).
    @JvmField
    var mediaController: unnamed.VideoFeedController? = null
    @JvmField
    var visualEffectAdapter: unnamed.VisualEffectsAdapter<*>? = null
    @JvmField
    var dialog: unnamed.BaseDialog? = null
    @JvmField
    var isPaused = false

    /**
     * Lazy, synchronized values built by PlayerSupplier with selectors 1 to 3. playbackLazy backs
     * getPlaybackController, and premiumLazy is read for the video speed lock and given a
     * state-change callback in onCreate.
     */
    val playbackLazy = SyncLazy(PlayerSupplier(this, 1))
    val premiumLazy = SyncLazy(PlayerSupplier(this, 2))
    val settingsLazy = SyncLazy(PlayerSupplier(this, 3))

    /**
     * A single instance is reused so that removeCallbacks can find and cancel the pending post.
     */
    val hideRunnable = AutoHideRunnable(this)

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity is started; results of the preset picker arrive in PlayerCallback.
     */
    val presetLauncher: ResultLauncher = registerForActivityResult(ResultContract(1), PlayerCallback(this))

    /**
     * Clamps the speed to 0.5..2 and sets it on the video player only if that player exists and is
     * playing; otherwise the call changes nothing. Example: 2.4 is applied as 2.0 and 0.3 as 0.5.
     */
    fun applyPlaybackSpeed(f: Float) {
        val speed: Float = f.coerceIn(0.5f, 2f)
        // The isInitialized check covers calls that arrive before onCreate has built the player.
        if (::videoPlayer.isInitialized && (videoPlayer.mediaPlayer as MediaPlayerImpl).isPlaying()) {
            (videoPlayer.mediaPlayer as MediaPlayerImpl).setPlaybackParameters(PlaybackSpeed(speed))
        }
    }

    /**
     * The unsynchronized read skips the lock once the manager exists; the second read inside the
     * lock stops two threads from each creating one.
     */
    fun getComponent(): ActivityComponentManager {
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here, since the code above either found the manager or created it.
        return component!!
    }

    /**
     * The first call creates the Handler and later calls return the same one, which
     * restartHideTimer, onPause and onDestroy rely on to cancel what was posted.
     */
    fun getHandler(): Handler {
        return handlerLazy.value as Handler
    }

    /**
     * Returns the shared PlaybackController, building it on first use; onCreate calls this early
     * to force creation.
     */
    fun getPlaybackController(): PlaybackController {
        return playbackLazy.value as PlaybackController
    }

    /**
     * Repaints the settings and speed sheets from AppPrefs.preferences, using the same defaults as
     * the click handlers: quick start, audio fusion and autoplay default to on, 3D voice to off
     * and both speeds to 1.0. Called from onCreate, when the video speed sheet opens, and on
     * resume while the more sheet is expanded.
     */
    fun updateSettingsViews() {
        val quickStartSheet = binding.moreBottomSheet as MoreSheetBinding
        val compat: SwitchCompat = quickStartSheet.swtQuickStartMenu
        compat.isChecked = AppPrefs.preferences.getBoolean("show_quick_start_menu", true)

        val audioFusionSheet = binding.moreBottomSheet as MoreSheetBinding
        val audioFusionCompat: SwitchCompat = audioFusionSheet.swtAudioFusion
        audioFusionCompat.isChecked = AppPrefs.preferences.getBoolean("audio_fusion_enable", true)

        val threeDVoiceSheet = binding.moreBottomSheet as MoreSheetBinding
        val threeDVoiceCompat: SwitchCompat = threeDVoiceSheet.swt3dVoice
        threeDVoiceCompat.isChecked = AppPrefs.preferences.getBoolean("3d_voice_enable", false)

        val autoPlaySheet = binding.moreBottomSheet as MoreSheetBinding
        val audioPlayCompat: SwitchCompat = autoPlaySheet.swtAudioPlay
        audioPlayCompat.isChecked = AppPrefs.preferences.getBoolean("auto_play_enable", true)

        val versionSheet = binding.moreBottomSheet as MoreSheetBinding
        versionSheet.tvVersion.text = "1.1.65"

        val videoStatus = binding.videoSpeedBottomSheet as VideoSpeedBinding
        val videoStatusBar: ProgressBar = videoStatus.seekBar as AppCompatSeekBar
        val savedVideoSpeed = AppPrefs.preferences.getFloat("video_playback_speed", 1.0f)
        // Seek bar steps are tenths of the speed
        videoStatusBar.progress = Math.round(savedVideoSpeed / 0.1).toInt()

        val videoSpeedText = (binding.videoSpeedBottomSheet as VideoSpeedBinding).speedText as TextView
        // getString formats the stored float into the label resource, so the label shows the saved
        // speed before the bar is ever moved.
        videoSpeedText.text = getString(R.string.video_speed_1x, AppPrefs.preferences.getFloat("video_playback_speed", 1.0f))

        val narration = binding.narrationSpeedBottomSheet as NarrationSpeedBinding
        val narrationStatus: ProgressBar = narration.seekBar as SeekBar
        val savedNarrationSpeed = AppPrefs.preferences.getFloat("narration_playback_speed", 1.0f)
        // Same tenths mapping as the video bar: a saved 0.8 sets progress 8.
        narrationStatus.progress = Math.round(savedNarrationSpeed / 0.1).toInt()

        val narrationSpeedText = (binding.narrationSpeedBottomSheet as NarrationSpeedBinding).speedText as TextView
        narrationSpeedText.text = getString(R.string.text_lbl_narration_speed_1_s, AppPrefs.preferences.getFloat("narration_playback_speed", 1.0f))

        // A missing or "skip" preset shows the none label and returns early; any other key is
        // looked up in MediaCatalog and its title is shown.
        val selectedPresetKey = AppPrefs.preferences.getString("selected_preset", "skip")
        if ((selectedPresetKey ?: "skip") == "skip") {
            val noPresetSheet = binding.moreBottomSheet as MoreSheetBinding
            noPresetSheet.tvPreset.text = getString(R.string.none)
            return
        }
        val presetName = AppPrefs.preferences.getString("selected_preset", "skip")
        // The null fallback keeps findPreset from ever receiving null, even though the key was
        // checked just above.
        val selectedPreset = MediaCatalog.findPreset(presetName ?: "skip")
        val presetSheet = binding.moreBottomSheet as MoreSheetBinding
        presetSheet.tvPreset.text = selectedPreset.title
    }

    /**
     * Must run first in onCreate, since it performs the superclass create. Only when the
     * application implements ComponentHolder does it take the saved-state holder; an invalid
     * holder gets the default view model creation extras, which releaseBaseDestroy clears again.
     */
    fun initBaseCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        if (application is ComponentHolder) {
            val holder = getComponent().getSavedStateHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Runs the superclass onDestroy, then drops the extras handed out in initBaseCreate so the
     * holder stops referring to them.
     */
    fun releaseBaseDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.extras = null
        }
    }

    /**
     * Removes any pending hideRunnable before reposting it, so repeated calls leave exactly one
     * pending run, due hideDelayMs after the latest call.
     */
    fun restartHideTimer() {
        val handler = getHandler()
        handler.removeCallbacks(hideRunnable)
        getHandler().postDelayed(hideRunnable, hideDelayMs)
    }

    /**
     * Delegates to the component manager, creating it on the first call.
     */
    final override fun generatedComponent(): Any {
        return getComponent().generatedComponent()
    }

    /**
     * Exposes the activity scope's context, so work launched through ScopeOwner shares its job and
     * is cancelled with it.
     */
    final override fun getScopeContext(): TaskContext {
        return scope.context
    }

    /**
     * Every view model request from this activity goes through ViewModelFactories.wrapFactory,
     * wrapped around the superclass factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelFactory
        get() = ViewModelFactories.wrapFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Single click handler for everything wired in onCreate. It first gives click feedback and
     * then dispatches on the view id. Several ids share a branch, so the switch, label and
     * description of one setting all behave the same.
     */
    override fun onClick(view: View) {

        ActivityUtils.onClickFeedback(view)

        when (view.id) {

            R.id.btn_play_pause, R.id.tv_play_pause -> {
                getPlaybackController().togglePlayPause()
                return
            }

            // Resets the preset label to none, restarts the hide timer, plays a random mix and
            // records analytics event 14.
            R.id.btn_random, R.id.tv_random -> {
                (binding.moreBottomSheet as MoreSheetBinding).tvPreset.text = getString(R.string.none)
                restartHideTimer()
                val controller = getPlaybackController()
                controller.audioController.playRandom()
                controller.events.trackEvent(14, null)
                return
            }

            // Each player is restarted only when its phase is not 1. Both paths stop fades before
            // seeking to zero and resuming, and a null player is skipped by the safe calls.
            R.id.btn_restart, R.id.tv_restart -> {
                // Restart the timer
                restartHideTimer()

                val controller = getPlaybackController()
                val audioController = controller.audioController
                val state = audioController.stateHolder.value as AudioState
                if (state.soundscapePhase != 1) {
                    audioController.stopFades()
                    audioController.soundScapePlayer?.seekTo(0L)
                    audioController.soundScapePlayer?.setPlayWhenReady(true)
                }
                if (state.narrationPhase != 1) {
                    audioController.stopFades()
                    audioController.narrationPlayer?.seekTo(0L)
                    audioController.narrationPlayer?.setPlayWhenReady(true)
                }
                controller.events.trackEvent(15, null)
                return
            }

            // The cache confirmations differ only in their text and in the ClearCacheListener
            // selector (0, 1 or 2) run by the red positive button; cancelling does nothing here.
            R.id.clear_music_cache -> {
                val dialogBuilder = ConfirmDialogBuilder(this)
                dialogBuilder.title = getString(R.string.are_you_sure)
                dialogBuilder.message = getString(R.string.clear_music_cache_desc)
                dialogBuilder.negativeText = getString(R.string.cancel)
                dialogBuilder.positiveText = getString(R.string.yes_delete)
                dialogBuilder.buttonColor = android.R.color.holo_red_light
                dialogBuilder.positiveListener = ClearCacheListener(this, 0)
                // create() may return null, in which case no dialog appears.
                dialogBuilder.create()?.showDialog()
            }

            R.id.clear_narration_cache -> {
                val dialogBuilder = ConfirmDialogBuilder(this)
                dialogBuilder.title = getString(R.string.are_you_sure)
                dialogBuilder.message = getString(R.string.clear_narration_cache_desc)
                dialogBuilder.negativeText = getString(R.string.cancel)
                dialogBuilder.positiveText = getString(R.string.yes_delete)
                dialogBuilder.buttonColor = android.R.color.holo_red_light
                dialogBuilder.positiveListener = ClearCacheListener(this, 1)
                dialogBuilder.create()?.showDialog()
            }

            R.id.contact_us -> {
                Utils.openContactUs(this)
                return
            }

            // Hides the more sheet before showing the favourites sheet; a chosen video is reported
            // back through PlayerCallback.
            R.id.favoriteVideos -> {
                moreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                val newInstance = FavouriteVideosSheet()
                newInstance.onVideoSelected = PlayerCallback(this)
                newInstance.show(supportFragmentManager, "FavouriteVideoBottomSheet")
                return
            }

            R.id.fmBreathe, R.id.llVisualBreathing, R.id.visual_breathing_desc -> {
                VisualBreathingSheet().show(supportFragmentManager, "VisualBreathingBottomSheet")
                return
            }

            // Stops with a toast when there is no network. It then checks services availability,
            // and any non-zero status shows the availability error dialog for that status and
            // stops.
            R.id.llCast -> {
                if (!Utils.isNetworkAvailable(this)) {
                    Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show()
                    return
                }
                val playerService = (application as IxrariaApplication).playerService
                // Nothing else happens when the application has no player service or the activity
                // is finishing.
                if (playerService != null && !isFinishing) {
                    val availability = PlayServicesAvailability.instance
                    val status: Int = availability.checkAvailability(this, PlayServicesVersion.MIN_VERSION)
                    if (status != 0) {
                        availability.showErrorDialog(this, status, 9900, null)
                        return
                    }

                    // Captured before the branch: when the service has no cast context yet, the
                    // task below waits 500 ms instead of running at once.
                    val noCastHelper = playerService.castContext == null
                    // With a connected session, the dialog names the connected device and falls
                    // back to a generic name when the context, session or device is missing;
                    // confirming runs ServiceAction on the service.
                    if (playerService.castContext?.isConnected() == true) {
                        val string: String
                        val castHelper = playerService.castContext
                        if (castHelper != null) {
                            val castSession = castHelper.castSession
                            if (castSession != null) {
                                Threads.checkMainThread()
                                val castDevice = castSession.castDevice
                                string = if (castDevice != null) {
                                    getString(R.string.disconnect_chromecast, castDevice.friendlyName)
                                } else {
                                    getString(R.string.disconnect_chromecast, "Chromecast")
                                }
                            } else {
                                string = getString(R.string.disconnect_chromecast, "Chromecast")
                            }
                        } else {
                            string = getString(R.string.disconnect_chromecast, "Chromecast")
                        }

                        val dialogBuilder = ConfirmDialogBuilder(this)
                        dialogBuilder.title = "Disconnect"
                        dialogBuilder.message = string
                        dialogBuilder.positiveText = "OK"
                        dialogBuilder.positiveListener = ServiceAction(playerService, 2)
                        dialogBuilder.create()?.showDialog()
                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(
                            PlayerTask(this, 2),
                            if (noCastHelper) 500L else 0L
                        )
                    }
                    // The more sheet is hidden after either path.
                    moreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    return
                }
            }

            R.id.llClearVideoCache -> {
                val dialogBuilder = ConfirmDialogBuilder(this)
                dialogBuilder.title = getString(R.string.text_clear_video_cache)
                dialogBuilder.message = getString(R.string.text_clear_video_cache_description)
                dialogBuilder.negativeText = getString(R.string.cancel)
                dialogBuilder.positiveText = getString(R.string.text_clear_video_cache)
                dialogBuilder.buttonColor = android.R.color.holo_red_light
                dialogBuilder.positiveListener = ClearCacheListener(this, 2)
                dialogBuilder.create()?.showDialog()
            }

            R.id.llNarrationSpeed -> {
                moreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                narrationSpeedSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                return
            }

            // Builds a new dialog on each tap with a 24-hour picker starting at 0:00. Set passes
            // the dialog to TimerButtonListener together with a TimerSetAction holding a fresh
            // SleepTimerRef. The window flags and system UI visibility are applied before the
            // content view is set.
            R.id.llSleepTimer, R.id.sleep_timer_desc -> {
                val timerRef = SleepTimerRef()
                val timerSetAction = TimerSetAction(timerRef, 11, this)

                val timerDialog = SleepTimerDialog(this)
                timerDialog.window!!.setFlags(8, 8)
                timerDialog.window!!.decorView.systemUiVisibility = 5894
                timerDialog.setContentView(R.layout.dialog_time_picker)

                val timePicker: TimePicker = timerDialog.findViewById<TimePicker>(R.id.tpSelectTime)!!
                timerDialog.timePicker = timePicker
                val btnOff: Button = timerDialog.findViewById<Button>(R.id.btnOff)!!
                val btnSet: Button = timerDialog.findViewById<Button>(R.id.btnSet)!!
                btnSet.setOnClickListener(TimerButtonListener(timerDialog, 1, timerSetAction))
                btnOff.setOnClickListener(TimerDismissListener(2, timerDialog))

                timePicker.setIs24HourView(true)
                timePicker.hour = 0
                timePicker.minute = 0
                timerDialog.show()

                btnOff.setOnClickListener(TimerButtonListener(timerDialog, 3, this))
                return
            }

            // While the premium lock state holds true, an explanatory dialog appears instead of
            // the speed sheet. Otherwise the more sheet is hidden, the speed sheet expanded and
            // its label filled.
            R.id.llVideoSpeed -> {
                val premium = premiumLazy.value as PremiumState
                if ((premium.lockState.flow as StateHolder).value as Boolean) {
                    val builder = ThemedDialogBuilder(this, R.style.MyDialogTheme)
                    val titledBuilder = builder.setTitle(resources.getString(R.string.videospeed))
                    titledBuilder.params.message = resources.getString(R.string.video_description)
                    titledBuilder.setPositiveButton(R.string.okay, DismissListener(3))
                    val speedDialog: Dialog = builder.create()
                    speedDialog.window?.setFlags(8, 8)
                    speedDialog.window?.decorView?.systemUiVisibility = 5894
                    speedDialog.show()
                    // The flag set before show is cleared right after show returns, so it only
                    // applies while the dialog is being shown.
                    speedDialog.window?.clearFlags(8)
                } else {
                    moreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
                    videoSpeedSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                    val videoSheet = binding.videoSpeedBottomSheet as VideoSpeedBinding
                    val speedText = videoSheet.speedText as TextView
                    val string = getString(R.string.video_speed_1x)
                    val playbackSpeed = AppPrefs.preferences.getFloat("video_playback_speed", 1.0f)
                    // Fills the label from the saved speed; updateSettingsViews then repaints this
                    // label and the bar from the same value.
                    speedText.text = String.format(string, playbackSpeed)

                    updateSettingsViews()
                    return
                }
            }

            // Flips the loop flag read from the current audio state, stores it, and switches the
            // narration player between repeat-one and no repeat.
            R.id.loop_narration, R.id.swtNarrationInLoop -> {
                val controller = getPlaybackController()
                val audioController = controller.audioController
                val audioState = audioController.stateHolder
                val isNarrationLoopEnabled = !(audioState.value as AudioState).narrationLoopEnabled
                PrefsEditor.putBoolean(AppPrefs.preferences, "narration_in_loop", isNarrationLoopEnabled)
                audioController.narrationPlayer?.setRepeatMode(if (isNarrationLoopEnabled) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF)
                // The retry loop repeats until compareAndSet succeeds, so a state change made by
                // another writer between the read and the write is not overwritten with stale
                // values.
                while (true) {
                    val current = audioState.value
                    // The replacement is a copy of the current state built with the new loop flag.
                    if (audioState.compareAndSet(current, AudioState.copy(current as AudioState, 0, 0, 0.0f, 0.0f, null, null, isNarrationLoopEnabled, 63))) {
                        break
                    }
                }
                controller.events.trackEvent(11, AnalyticsParams(9))
                return
            }

            // Hides the more sheet and opens the store's subscription page; if no app can handle
            // the link, the exception is swallowed.
            R.id.manage_subscription -> {
                moreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

                try {
                    val url = Uri.parse("https://play.google.com/store/account/subscriptions?app.ixraria")
                    startActivity(Intent("android.intent.action.VIEW", url))
                } catch (e: ActivityNotFoundException) {
                }
            }

            // Opens the narration list with a fade transition; the soundscape branch below does
            // the same for its list.
            R.id.narration_arrow, R.id.tv_narration, R.id.tv_narration_desc -> {
                startActivity(Intent(this, NarrationListActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                return
            }

            // The restore result is delivered to an ActivityTaskCallback bound to this activity.
            R.id.restore_purchase -> {
                Purchases.sharedInstance.restorePurchases(ActivityTaskCallback(this))
                return
            }

            // Hides the pause overlay, then toggles playback.
            R.id.rlPauseVideo -> {
                (binding.rlPauseVideo as RelativeLayout).visibility = View.GONE
                getPlaybackController().togglePlayPause()
                return
            }

            R.id.science_ixraria -> {
                val url = Uri.parse("https://meditation-app.example/science")
                startActivity(Intent("android.intent.action.VIEW", url))
                return
            }

            // Any failure while building or starting the chooser is ignored, and the share event
            // is tracked either way.
            R.id.share_ixraria -> {
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.SUBJECT", "Ixraria - Visual Meditation")
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        """
                https://play.google.com/store/apps/details?id=app.ixraria
                
                
                """.trimIndent()
                    )
                    startActivity(Intent.createChooser(intent, "Share with"))
                } catch (e: Exception) {
                }
                getPlaybackController().events.trackEvent(5, null)
            }

            R.id.soundscape_arrow, R.id.tv_soundscape, R.id.tv_soundscape_desc -> {
                startActivity(Intent(this, SoundScapeListActivity::class.java))
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                return
            }

            // Reads the stored flag, writes its inverse with apply, and rereads it for the switch.
            // apply updates the in-memory preferences at once, so the reread already sees the new
            // value. Example: a stored true writes false and unchecks the switch.
            R.id.swtAudioFusion, R.id.tv_audio_fusion, R.id.tv_audio_fusion_desc -> {
                val controller = getPlaybackController()
                val currentEnableState = AppPrefs.preferences.getBoolean("audio_fusion_enable", true)
                val updateEnableState = !currentEnableState

                val editor: SharedPreferences.Editor = AppPrefs.preferences.edit()
                editor.putBoolean("audio_fusion_enable", updateEnableState)
                editor.apply()
                controller.events.trackEvent(9, AnalyticsParams(6))

                val moreSheet = binding.moreBottomSheet as MoreSheetBinding
                moreSheet.swtAudioFusion.isChecked = AppPrefs.preferences.getBoolean("audio_fusion_enable", true)
                return
            }

            // Same read, invert and reread steps as audio fusion, with its own default of true and
            // its own analytics event.
            R.id.swtAudioPlay, R.id.tv_audio_autoplay, R.id.tv_audio_autoplay_desc -> {
                val controller = getPlaybackController()
                val getter = AppPrefs.preferences.getBoolean("auto_play_enable", true)
                val setter = !getter
                val editor = AppPrefs.preferences.edit()
                editor.putBoolean("auto_play_enable", setter) // Invert the current value
                editor.apply()
                controller.events.trackEvent(10, AnalyticsParams(8))

                val moreSheet = binding.moreBottomSheet as MoreSheetBinding
                moreSheet.swtAudioPlay.isChecked = AppPrefs.preferences.getBoolean("auto_play_enable", true)
                return
            }

            // Writes through PrefsEditor and records no analytics event, unlike the other toggles.
            R.id.swtQuickStartMenu, R.id.tv_quick_start_menu, R.id.tv_quick_start_menu_desc -> {
                val getter = AppPrefs.preferences.getBoolean("show_quick_start_menu", true)
                PrefsEditor.putBoolean(AppPrefs.preferences, "show_quick_start_menu", !getter) // Invert the current value
                val moreSheet = binding.moreBottomSheet as MoreSheetBinding
                moreSheet.swtQuickStartMenu.isChecked = AppPrefs.preferences.getBoolean("show_quick_start_menu", true)
                return
            }

            // Returns after a successful start; when no activity can open the link, a long toast
            // appears instead.
            R.id.telegram_community, R.id.telegram_community_desc -> {
                val url = Uri.parse("https://t.me/meditationapp")
                val intent = Intent("android.intent.action.VIEW", url)
                try {
                    startActivity(intent)
                    return
                } catch (e: Exception) {
                    Toast.makeText(this, "No app found to open URL", Toast.LENGTH_LONG).show()
                }
            }

            // Toggles the stored flag and mirrors it on the narration player. Enabling turns the
            // reverb on and attaches it as an auxiliary effect with send level 1.0; disabling
            // turns it off and attaches effect id 0 with level 0, which detaches any auxiliary
            // effect. With no narration player, only the reverb's enabled flag changes.
            R.id.three_d_Voice -> {
                val controller = getPlaybackController()
                val audioController = controller.audioController
                val is3DVoiceEnabled = AppPrefs.preferences.getBoolean("3d_voice_enable", false)

                PrefsEditor.putBoolean(AppPrefs.preferences, "3d_voice_enable", !is3DVoiceEnabled)

                val reverbLazy = audioController.reverbLazy
                // Branches on the value read before the write, so !is3DVoiceEnabled means the
                // feature has just been turned on.
                if (!is3DVoiceEnabled) {
                    (reverbLazy.value as EnvironmentalReverb).enabled = true
                    val narrationPlayer = audioController.narrationPlayer
                    if (narrationPlayer != null) {
                        val effectId = (reverbLazy.value as EnvironmentalReverb).id
                        val effect = AuxEffect(effectId, 1.0f)
                        narrationPlayer.setAuxEffectInfo(effect)
                    }
                } else {
                    (reverbLazy.value as EnvironmentalReverb).enabled = false
                    val narrationPlayer = audioController.narrationPlayer
                    if (narrationPlayer != null) {
                        val effect = AuxEffect(0, 0.0f)
                        narrationPlayer.setAuxEffectInfo(effect)
                    }
                }
                controller.events.trackEvent(8, AnalyticsParams(7))

                val moreSheet = binding.moreBottomSheet as MoreSheetBinding
                moreSheet.swt3dVoice.isChecked = AppPrefs.preferences.getBoolean("3d_voice_enable", false)
                return
            }

            // Launched through presetLauncher so the result reaches PlayerCallback; the extra
            // under Intent.EXTRA_INTENT carries a prompt string.
            R.id.tv_preset, R.id.tv_preset_title -> {
                val intent = Intent(this, PresetSelectionActivity::class.java)
                intent.putExtra(Intent.EXTRA_INTENT, "Select a preset to customize your audio experience")
                presetLauncher.launch(intent)
                return
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: base create, screen and lock-screen flags, the
     * hand-built binding and content view, and click and seek wiring. Then come the muted looping
     * player, the snapping list, sheet behaviors, collectors, the player service, the review
     * request and the close receiver. It stops right after the base create when the activity is
     * already finishing, leaving binding and the sheet behaviors unassigned.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        initBaseCreate(savedInstanceState)

        if (isFinishing) {
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // From API 27 the activity shows over the lock screen, turns the screen on and asks the
        // keyguard to dismiss; older versions only add the turn-screen-on window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            LockScreenCompat.showWhenLocked(this)
            LockScreenCompat.turnScreenOn(this)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
            KeyguardCompat.requestDismiss(keyguardManager, this)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }

        // Looks up a required child view, failing like generated view binding does
        fun requireChild(parent: View, id: Int): View =
            ViewLookup.findChildViewById(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated without a parent; it becomes attached only when setContentView is called below.
        val rootView = layoutInflater.inflate(R.layout.activity_player, null, false)
        val coordinatorLayout = rootView as CoordinatorLayout
        val fmBreathe = requireChild(rootView, R.id.fmBreathe) as FrameLayout
        val fmProgress = requireChild(rootView, R.id.fmProgress) as FrameLayout
        val imgFavouriteVideo = requireChild(rootView, R.id.imgFavouriteVideo) as ImageView
        // Lookups whose results are not kept still throw if the view is missing or has another
        // type, so the layout must contain every id looked up here.
        requireChild(rootView, R.id.ivResume) as ImageView
        val moreSheetView = requireChild(rootView, R.id.moreBottomSheet)
        requireChild(moreSheetView, R.id.bg_audio_settings) as GradientView
        requireChild(moreSheetView, R.id.bg_narration_settings) as GradientView
        requireChild(moreSheetView, R.id.bg_other) as GradientView
        requireChild(moreSheetView, R.id.bg_preset) as GradientView
        requireChild(moreSheetView, R.id.bg_soundscape_settings) as GradientView
        requireChild(moreSheetView, R.id.bg_video_settings) as GradientView
        val btnPlayPause = requireChild(moreSheetView, R.id.btn_play_pause) as AppCompatImageView
        val btnRandom = requireChild(moreSheetView, R.id.btn_random) as AppCompatImageView
        val btnRestart = requireChild(moreSheetView, R.id.btn_restart) as AppCompatImageView
        val clearMusicCache = requireChild(moreSheetView, R.id.clear_music_cache) as AppCompatTextView
        val clearNarrationCache = requireChild(moreSheetView, R.id.clear_narration_cache) as AppCompatTextView
        val contactUs = requireChild(moreSheetView, R.id.contact_us) as AppCompatTextView
        val favoriteVideos = requireChild(moreSheetView, R.id.favoriteVideos) as AppCompatTextView
        val grSoundscape = requireChild(moreSheetView, R.id.gr_soundscape) as Group
        requireChild(moreSheetView, R.id.ic_soundscape_volume_high) as AppCompatImageView
        requireChild(moreSheetView, R.id.ic_soundscape_volume_low) as AppCompatImageView
        requireChild(moreSheetView, R.id.ic_volume_high) as AppCompatImageView
        requireChild(moreSheetView, R.id.ic_volume_low) as AppCompatImageView
        val llCast = requireChild(moreSheetView, R.id.llCast) as AppCompatTextView
        val llClearVideoCache = requireChild(moreSheetView, R.id.llClearVideoCache) as AppCompatTextView
        val llNarrationSpeed = requireChild(moreSheetView, R.id.llNarrationSpeed) as AppCompatTextView
        val llSleepTimer = requireChild(moreSheetView, R.id.llSleepTimer) as AppCompatTextView
        val llVideoSpeed = requireChild(moreSheetView, R.id.llVideoSpeed) as AppCompatTextView
        val llVisualBreathing = requireChild(moreSheetView, R.id.llVisualBreathing) as AppCompatTextView
        val loopNarration = requireChild(moreSheetView, R.id.loop_narration) as AppCompatTextView
        val manageSubscription = requireChild(moreSheetView, R.id.manage_subscription) as AppCompatTextView
        val moreSheetLayout = moreSheetView as ConstraintLayout
        val nD = requireChild(moreSheetView, R.id.n_d)
        val narrationArrow = requireChild(moreSheetView, R.id.narration_arrow) as AppCompatImageView
        val narrationGroup = requireChild(moreSheetView, R.id.narration_group) as Group
        val narrationSeekbar = requireChild(moreSheetView, R.id.narration_seekbar) as AppCompatSeekBar
        val restorePurchase = requireChild(moreSheetView, R.id.restore_purchase) as AppCompatTextView
        val sD = requireChild(moreSheetView, R.id.s_d)
        val scienceIxraria = requireChild(moreSheetView, R.id.science_ixraria) as AppCompatTextView
        requireChild(moreSheetView, R.id.scrollView) as NestedScrollView
        val shareIxraria = requireChild(moreSheetView, R.id.share_ixraria) as AppCompatTextView
        val sleepTimerDesc = requireChild(moreSheetView, R.id.sleep_timer_desc) as AppCompatTextView
        val soundscapeArrow = requireChild(moreSheetView, R.id.soundscape_arrow) as AppCompatImageView
        val soundscapeVolumeBar = requireChild(moreSheetView, R.id.soundscape_volume_bar) as AppCompatSeekBar
        val swt3dVoice = requireChild(moreSheetView, R.id.swt3dVoice) as SwitchCompat
        val swtAudioFusion = requireChild(moreSheetView, R.id.swtAudioFusion) as SwitchCompat
        val swtAudioPlay = requireChild(moreSheetView, R.id.swtAudioPlay) as SwitchCompat
        val swtNarrationInLoop = requireChild(moreSheetView, R.id.swtNarrationInLoop) as SwitchCompat
        val swtQuickStartMenu = requireChild(moreSheetView, R.id.swtQuickStartMenu) as SwitchCompat
        val telegramCommunity = requireChild(moreSheetView, R.id.telegram_community) as AppCompatTextView
        val telegramCommunityDesc = requireChild(moreSheetView, R.id.telegram_community_desc) as AppCompatTextView
        val threeDVoice = requireChild(moreSheetView, R.id.three_d_Voice) as AppCompatTextView
        val tvAudioAutoplay = requireChild(moreSheetView, R.id.tv_audio_autoplay) as AppCompatTextView
        val tvAudioAutoplayDesc = requireChild(moreSheetView, R.id.tv_audio_autoplay_desc) as AppCompatTextView
        val tvAudioFusion = requireChild(moreSheetView, R.id.tv_audio_fusion) as AppCompatTextView
        val tvAudioFusionDesc = requireChild(moreSheetView, R.id.tv_audio_fusion_desc) as AppCompatTextView
        requireChild(moreSheetView, R.id.tv_audio_settings) as AppCompatTextView
        val tvCurrentTimestamp = requireChild(moreSheetView, R.id.tv_current_timestamp) as AppCompatTextView
        val tvNarration = requireChild(moreSheetView, R.id.tv_narration) as AppCompatTextView
        val tvNarrationDesc = requireChild(moreSheetView, R.id.tv_narration_desc) as TextView
        requireChild(moreSheetView, R.id.tv_other_settings) as AppCompatTextView
        val tvPlayPause = requireChild(moreSheetView, R.id.tv_play_pause) as AppCompatTextView
        val tvPreset = requireChild(moreSheetView, R.id.tv_preset) as AppCompatTextView
        val tvPresetTitle = requireChild(moreSheetView, R.id.tv_preset_title) as AppCompatTextView
        val tvQuickStartMenu = requireChild(moreSheetView, R.id.tv_quick_start_menu) as AppCompatTextView
        val tvQuickStartMenuDesc = requireChild(moreSheetView, R.id.tv_quick_start_menu_desc) as AppCompatTextView
        val tvRandom = requireChild(moreSheetView, R.id.tv_random) as AppCompatTextView
        val tvRemainingTimestamp = requireChild(moreSheetView, R.id.tv_remaining_timestamp) as AppCompatTextView
        val tvRestart = requireChild(moreSheetView, R.id.tv_restart) as AppCompatTextView
        requireChild(moreSheetView, R.id.tvSelectedNarrationSpeed) as TextView
        requireChild(moreSheetView, R.id.tvSelectedVideoSpeed) as TextView
        val tvSleepTimer = requireChild(moreSheetView, R.id.tvSleepTimer) as AppCompatTextView
        val tvSoundscape = requireChild(moreSheetView, R.id.tv_soundscape) as AppCompatTextView
        val tvSoundscapeDesc = requireChild(moreSheetView, R.id.tv_soundscape_desc) as TextView
        val tvVersion = requireChild(moreSheetView, R.id.tv_version) as TextView
        requireChild(moreSheetView, R.id.tv_video_settings) as AppCompatTextView
        requireChild(moreSheetView, R.id.version) as AppCompatTextView
        val dividerView = requireChild(moreSheetView, R.id.view)
        val visualBreathingDesc = requireChild(moreSheetView, R.id.visual_breathing_desc) as AppCompatTextView
        val volumeBar = requireChild(moreSheetView, R.id.volume_bar) as AppCompatSeekBar
        // Arguments are positional, so their order must match the MoreSheetBinding constructor
        // exactly.
        val moreSheet = MoreSheetBinding(
            moreSheetLayout, btnPlayPause, btnRandom, btnRestart,
            clearMusicCache, clearNarrationCache, contactUs, favoriteVideos, grSoundscape,
            llCast, llClearVideoCache, llNarrationSpeed, llSleepTimer, llVideoSpeed,
            llVisualBreathing, loopNarration, manageSubscription, nD, narrationArrow,
            narrationGroup, narrationSeekbar, restorePurchase, sD, scienceIxraria,
            shareIxraria, sleepTimerDesc, soundscapeArrow, soundscapeVolumeBar, swt3dVoice,
            swtAudioFusion, swtAudioPlay, swtNarrationInLoop, swtQuickStartMenu,
            telegramCommunity, telegramCommunityDesc, threeDVoice, tvAudioAutoplay, tvAudioAutoplayDesc,
            tvAudioFusion, tvAudioFusionDesc, tvCurrentTimestamp, tvNarration, tvNarrationDesc,
            tvPlayPause, tvPreset, tvPresetTitle, tvQuickStartMenu, tvQuickStartMenuDesc,
            tvRandom, tvRemainingTimestamp, tvRestart, tvSleepTimer, tvSoundscape,
            tvSoundscapeDesc, tvVersion, dividerView, visualBreathingDesc, volumeBar
        )
        // Both speed sheets have their own left and right indicator labels, which are looked up
        // only to enforce that they exist.
        val narrationSheetView = requireChild(rootView, R.id.narrationSpeedBottomSheet)
        val narrationSheetLayout = narrationSheetView as LinearLayout
        val narrationSpeedBar = requireChild(narrationSheetView, R.id.sbNarrationSpeedIndicator) as SeekBar
        requireChild(narrationSheetView, R.id.tvLeftIndicator) as TextView
        val tvNarrationSpeed = requireChild(narrationSheetView, R.id.tvNarrationSpeed) as TextView
        requireChild(narrationSheetView, R.id.tvRightIndicator) as TextView
        val narrationSheet = NarrationSpeedBinding(narrationSheetLayout, narrationSpeedBar, tvNarrationSpeed, 18)
        val pbBreathing = requireChild(rootView, R.id.pbBreathing) as ProgressBar
        val rlPauseVideo = requireChild(rootView, R.id.rlPauseVideo) as RelativeLayout
        val rvVisualEffect = requireChild(rootView, R.id.rvVisualEffect) as RecyclerView
        val txtBreathingName = requireChild(rootView, R.id.txtBreathingName) as TextView
        val txtBreathingSecond = requireChild(rootView, R.id.txtBreathingSecond) as TextView
        val videoSheetView = requireChild(rootView, R.id.videoSpeedBottomSheet)
        val videoSheetLayout = videoSheetView as LinearLayout
        val videoSpeedBar = requireChild(videoSheetView, R.id.sbVideoSpeedIndicator) as AppCompatSeekBar
        requireChild(videoSheetView, R.id.tvLeftIndicator) as TextView
        requireChild(videoSheetView, R.id.tvRightIndicator) as TextView
        val tvVideoSpeed = requireChild(videoSheetView, R.id.tvVideoSpeed) as TextView
        val videoSheet = VideoSpeedBinding(videoSheetLayout, videoSpeedBar, tvVideoSpeed, 19)

        // binding is assigned before setContentView and before any listener or collector that
        // reads it.
        val playerBinding = PlayerBinding(0)
        playerBinding.root = coordinatorLayout
        playerBinding.fmBreathe = fmBreathe
        playerBinding.fmProgress = fmProgress
        playerBinding.imgFavouriteVideo = imgFavouriteVideo
        playerBinding.moreBottomSheet = moreSheet
        playerBinding.narrationSpeedBottomSheet = narrationSheet
        playerBinding.pbBreathing = pbBreathing
        playerBinding.rlPauseVideo = rlPauseVideo
        playerBinding.rvVisualEffect = rvVisualEffect
        playerBinding.txtBreathingName = txtBreathingName
        playerBinding.txtBreathingSecond = txtBreathingSecond
        playerBinding.videoSpeedBottomSheet = videoSheet
        binding = playerBinding

        setContentView(binding.root as CoordinatorLayout)
        // Back presses go to PlayerBackCallback, which is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, PlayerBackCallback(this))

        val sharedPreferences = AppPrefs.preferences
        // Each onCreate that gets past the finishing check adds one; a missing key counts as 0, so
        // the first launch stores 1.
        val timesAppLaunched = sharedPreferences.getInt("times_app_launched", 0) + 1

        val editor = AppPrefs.preferences.edit()
        editor.putInt("times_app_launched", timesAppLaunched)
        editor.apply()

        // Called only to create the PlaybackController now, before later steps read its title
        // store and audio state.
        getPlaybackController()

        // Every settings control, label and description uses this activity as its click listener.
        // The two speed bars use this activity's seek callbacks, and the three volume bars get
        // VolumeChangeListener with selectors 0, 1 and 2.
        binding.let {
            (it.moreBottomSheet as MoreSheetBinding).tvPresetTitle.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvPreset.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).swtQuickStartMenu.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvQuickStartMenu.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvQuickStartMenuDesc.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).llCast.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).btnPlayPause.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvPlayPause.setOnClickListener(this)
            (it.fmBreathe as FrameLayout).setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).llVisualBreathing.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).visualBreathingDesc.setOnClickListener(this)
            (it.rlPauseVideo as RelativeLayout).setOnClickListener(this)
            ((it.videoSpeedBottomSheet as VideoSpeedBinding).seekBar as AppCompatSeekBar).setOnSeekBarChangeListener(this)
            ((it.narrationSpeedBottomSheet as NarrationSpeedBinding).seekBar as SeekBar).setOnSeekBarChangeListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvNarration.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvNarrationDesc.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvSoundscape.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvSoundscapeDesc.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).narrationArrow.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).soundscapeArrow.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).llVideoSpeed.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).favoriteVideos.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).contactUs.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).shareIxraria.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).manageSubscription.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).restorePurchase.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).threeDVoice.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).swtAudioFusion.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvAudioFusion.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvAudioFusionDesc.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).swtAudioPlay.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvAudioAutoplay.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvAudioAutoplayDesc.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).btnRestart.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvRestart.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).btnRandom.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).tvRandom.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).swtNarrationInLoop.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).loopNarration.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).llNarrationSpeed.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).clearMusicCache.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).clearNarrationCache.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).llClearVideoCache.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).scienceIxraria.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).llSleepTimer.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).sleepTimerDesc.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).telegramCommunity.setOnClickListener(this)
            (it.moreBottomSheet as MoreSheetBinding).telegramCommunityDesc.setOnClickListener(this)

            (it.moreBottomSheet as MoreSheetBinding).narrationSeekbar.setOnSeekBarChangeListener(VolumeChangeListener(0, this))
            (it.moreBottomSheet as MoreSheetBinding).volumeBar.setOnSeekBarChangeListener(VolumeChangeListener(1, this))
            (it.moreBottomSheet as MoreSheetBinding).soundscapeVolumeBar.setOnSeekBarChangeListener(VolumeChangeListener(2, this))
        }

        // The list feeds both the adapter and the index math below; an empty list skips the scroll
        // and uses position 0.
        val videos = MediaCatalog.videos

        val holder = PlayerHolder()

        // Each assertion requires the first value to be at least the second: minBufferMs 1000 must
        // be at least 250 and 500, and maxBufferMs 10000 must be at least 1000. The same numbers
        // go to the load control two lines down.
        BufferLoadControl.assertGreaterOrEqual("bufferForPlaybackMs", 250, 0, "0")
        BufferLoadControl.assertGreaterOrEqual("bufferForPlaybackAfterRebufferMs", 500, 0, "0")
        BufferLoadControl.assertGreaterOrEqual("minBufferMs", 1000, 250, "bufferForPlaybackMs")
        BufferLoadControl.assertGreaterOrEqual("minBufferMs", 1000, 500, "bufferForPlaybackAfterRebufferMs")
        BufferLoadControl.assertGreaterOrEqual("maxBufferMs", 10000, 1000, "minBufferMs")
        val allocator = BufferAllocator()
        // 1000 ms minimum and 10000 ms maximum buffer, with 250 ms buffered to start playback and
        // 500 ms after a rebuffer.
        val loadControl = BufferLoadControl(allocator, 1000, 10000, 250, 500, true)

        val playerBuilder = PlayerBuilder(this)
        // A builder may build only once, and the state check fails if build has already been
        // called.
        Checks.checkState(!playerBuilder.buildCalled)
        playerBuilder.loadControlSupplier = ValueSupplier(1, loadControl)
        val exoPlayer = playerBuilder.build()
        exoPlayer.verifyApplicationThread()
        exoPlayer.videoScalingMode = 2
        exoPlayer.sendRendererMessages(2, 4, 2)
        // Each clip loops, starts as soon as it is ready and plays muted at volume 0.
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE)
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.setVolume(0.0f)
        // The holder shares this player with the presenter, which releases it in onDestroy.
        holder.mediaPlayer = exoPlayer
        videoPlayer = holder

        titleProvider = getPlaybackController().titleStore

        videoAdapter = VideoAdapter(videos)

        // The presenter gets the same player holder and title store, with PlayerClickAction as its
        // click action.
        videoPresenter = VideoPlayerPresenter(this, videoPlayer, titleProvider, PlayerClickAction(this, 0))

        val recyclerView = binding.rvVisualEffect as RecyclerView
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val helper = VideoSnapHelper()
        recyclerView.layoutManager = layoutManager
        // With no item animator, adapter updates redraw items in place; two off-screen item views
        // stay cached.
        recyclerView.itemAnimator = null
        recyclerView.setItemViewCacheSize(2)
        recyclerView.adapter = videoAdapter
        helper.attach(recyclerView)

        // Wraps the saved index into 0 to size - 1, negative values included: with 5 videos, a
        // saved 12 gives 2, and a saved -3 gives (-3 + 5) % 5 = 2.
        val videoIndex = if (videos.isNotEmpty()) {
            AppPrefs.preferences.getInt("selected_video_index", 0)
                .rem(videos.size)
                .plus(videos.size)
                .rem(videos.size)
        } else {
            0
        }

        // Start near the middle of the endless list so scrolling works both ways
        val initialPosition = if (videos.isNotEmpty()) {
            // Rounds the midpoint down to a multiple of the list size and adds the index, so the
            // start position maps back to the same video. For 10 videos, 1073741823 % 10 = 3, the
            // base is 1073741820, and index 4 gives 1073741824, whose remainder is 4.
            videoIndex + (1073741823 - 1073741823 % videos.size)
        } else {
            0
        }

        if (videos.isNotEmpty()) {
            recyclerView.scrollToPosition(initialPosition)
        }

        // Titles already in the store are pushed to the adapter as a payload at each video's
        // index; videos without a stored title are skipped.
        for ((index, video) in videos.withIndex()) {
            titleProvider
                .getTitle((video as VideoEntry).remotePath)
                ?.let { title ->
                    videoAdapter
                        .notifyItemChanged(index, TitlePayload(title))
                }
        }

        // Scroll events go to SnapPositionListener along with the snap helper and layout manager.
        recyclerView.addOnScrollListener(SnapPositionListener(this, helper, layoutManager))

        // Posted to the view's queue, so it runs after the current pass, once the scroll requested
        // above has had a chance to lay out.
        recyclerView.post(InitialPositionTask(this, videos, initialPosition))

        recyclerView.setOnTouchListener(RecyclerTouchListener(1, this))

        recyclerView.addOnItemTouchListener(ItemTapListener(this, recyclerView, VideoTapAction(this, 29, videos)))

        // The video list collector uses launchWhenCreated; the playback, narration, breathing,
        // sleep timer and purchase collectors below use launchWhenStarted.
        ActivityUtils.launchWhenCreated(this, VideoListCollector(this, null))

        videoSpeedSheetBehavior = BottomSheetBehavior.from((binding.videoSpeedBottomSheet as VideoSpeedBinding).root as LinearLayout)

        moreSheetBehavior = BottomSheetBehavior.from((binding.moreBottomSheet as MoreSheetBinding).root)

        narrationSpeedSheetBehavior =
            BottomSheetBehavior.from((binding.narrationSpeedBottomSheet as NarrationSpeedBinding).root as LinearLayout)

        // All three sheets start hidden, and only the more sheet gets a state callback.
        videoSpeedSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        moreSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        narrationSpeedSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        moreSheetBehavior.addBottomSheetCallback(SheetCallback(2, this))

        (premiumLazy.value as PremiumState).onStateChanged = PlayerSupplier(this, 4)
        ActivityUtils.launchWhenStarted(this, PlaybackStateCollector(this, null))

        ActivityUtils.launchWhenStarted(this, NarrationStateCollector(this, null))
        ActivityUtils.launchWhenStarted(this, unnamed.BreathingEventCollector(this))

        (binding.pbBreathing as ProgressBar).progressDrawable = Drawables.get(this, R.drawable.circular)

        // Fills every control from stored preferences now that the sheets and their behaviors
        // exist.
        updateSettingsViews()

        // Pinch gestures reach PinchZoomListener through this detector.
        scaleDetector = ScaleGestureDetector(this, PinchZoomListener(this))

        val ixrariaApplication = application as IxrariaApplication

        // Scans the running services for PlayerService by class name and starts it only when it is
        // absent: as a foreground service on API 26 and up, otherwise with startService.
        var alreadyRunning = false
        val instance = ixrariaApplication.getSystemService("activity") as ActivityManager
        for (next in instance.getRunningServices(Int.MAX_VALUE)) {
            if (PlayerService::class.java.name.equals(next.service.className)) {
                alreadyRunning = true
                break
            }
        }

        if (!alreadyRunning) {
            val startIntent = Intent(ixrariaApplication, PlayerService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ForegroundServices.start(ixrariaApplication, startIntent)
            } else {
                ixrariaApplication.startService(startIntent)
            }
        }

        val intent = Intent(this, PlayerService::class.java)
        // Binding happens whether or not the service was just started; BIND_ADJUST_WITH_ACTIVITY
        // lets the service's importance follow this activity's visibility.
        ixrariaApplication.bindService(intent, ixrariaApplication.serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY)

        // A one-off task runs one minute after create; onDestroy's removeCallbacksAndMessages
        // cancels it if the activity is destroyed first.
        getHandler().postDelayed(PlayerTask(this, 0), TimeUnit.MINUTES.toMillis(1L))

        // The review component is created once per process under a lock on the holder class, using
        // the activity as context when applicationContext is null.
        val reviewComponent: ReviewComponent = synchronized(ReviewComponentHolder::class.java) {
            if (ReviewComponentHolder.component == null) {
                val appContext: Context? = applicationContext
                ReviewComponentHolder.component = ReviewComponent(AppContextModule(appContext ?: this, 7))
            }
            ReviewComponentHolder.component
        }
        val reviewManager = (reviewComponent.provider as LazyProvider).get() as InAppReviewManager
        val reviewPackage = reviewManager.context.packageName
        val logger = ReviewService.LOGGER
        val reviewService = reviewManager.service
        val connector = reviewService.connection
        val reviewTask: ReviewTask
        // Without a service connection the task fails at once with code -9, logged only when that
        // log level is enabled. Otherwise the request is posted on the connection's handler and
        // its task completes later.
        if (connector == null) {
            val args = arrayOf<Any>(-9)
            if (Log.isLoggable("PlayCore", 6)) {
                ReviewLogger.logError(logger.tag, "onError(%d)", *args)
            }
            reviewTask = TaskResults.failed(ReviewFailure(-9))
        } else {
            logger.info("requestUpdateInfo(%s)", reviewPackage)
            val source = TaskSource()
            val request = ReviewRequest(reviewService, source, reviewPackage, source)
            val connectRequest = ReviewRequest(connector, source, source, request)
            connector.handler().post(connectRequest)
            reviewTask = source.task
        }
        val reviewCallback = ActivityTaskCallback(reviewManager, this)
        val completeListener = ReviewCompleteListener(26, reviewCallback)
        // Whichever path produced the task, completion is delivered on the main thread to an
        // ActivityTaskCallback holding the review manager.
        reviewTask.addOnCompleteListener(MainExecutors.MAIN_THREAD, completeListener)

        ActivityUtils.launchWhenStarted(this, SleepTimerCollector(this, null))

        ActivityUtils.launchWhenStarted(this, PurchaseStateCollector(this, null))
        // Listens on the local broadcast hub for the player close action; onDestroy unregisters
        // this same receiver.
        val receiver = CloseReceiver(5, this)
        closeReceiver = receiver
        BroadcastHub.getInstance(this).registerReceiver(receiver, IntentFilter("app.ixraria.ACTION_PLAYER_PLAY_CLOSE"))
    }

    /**
     * Runs the base destroy first and unregisters the close receiver, then cancels the coroutine
     * scope and all handler work. Finally it tears down video playback: the presenter stops, the
     * active item's PlayerView is detached, and only then is the player released. If onCreate
     * stopped early, videoPresenter is null and the teardown is skipped.
     */
    final override fun onDestroy() {
        releaseBaseDestroy()

        closeReceiver?.let { BroadcastHub.getInstance(this).unregisterReceiver(it) }
        closeReceiver = null

        // Cancels coroutines launched from this owner before the player is released.
        Scopes.cancel(this, null)
        // Clears the pending auto-hide and the one-minute task together.
        getHandler().removeCallbacksAndMessages(null)
        val presenter = videoPresenter
        if (presenter != null) {
            presenter.stopPlayback()
            val holder = presenter.activeHolder
            if (holder != null) {
                (holder.itemBinding.playerView as PlayerView).player = null
            }
            (presenter.playerHolder.mediaPlayer as MediaPlayerImpl).release()
        }
    }

    /**
     * Only cancels the pending auto-hide; the binding check returns early for an activity that
     * finished during onCreate.
     */
    final override fun onPause() {
        super.onPause()
        if (!::binding.isInitialized) {
            return
        }

        getHandler().removeCallbacks(hideRunnable)
    }

    /**
     * Updates only the label of the bar that moved; the value is saved on release in
     * onStopTrackingTouch. Because b is not checked, progress set by updateSettingsViews updates
     * the labels as well. Progress counts tenths, clamped to 0.5..2: 3 shows 0.5, 12 shows 1.2 and
     * 25 shows 2.0.
     */
    final override fun onProgressChanged(seekBar: SeekBar, seekBarProgress: Int, b: Boolean) {
        val speed = (seekBarProgress * 0.1).toFloat().coerceIn(0.5f, 2f)
        if (seekBar.id == ((binding.videoSpeedBottomSheet as VideoSpeedBinding).seekBar as AppCompatSeekBar).id) {
            ((binding.videoSpeedBottomSheet as VideoSpeedBinding).speedText as TextView).text =
                getString(R.string.video_speed_1x, speed)
        }
        if (seekBar.id == ((binding.narrationSpeedBottomSheet as NarrationSpeedBinding).seekBar as SeekBar).id) {
            ((binding.narrationSpeedBottomSheet as NarrationSpeedBinding).speedText as TextView).text =
                getString(R.string.text_lbl_narration_speed_1_s, speed)
        }
    }

    /**
     * Each resume shows a long toast while the system's automatic time setting is not 1. When the
     * more sheet is expanded, the controls are refreshed and the hide timer restarted.
     */
    final override fun onResume() {
        super.onResume()
        if (!isFinishing && ::binding.isInitialized) {
            if (Settings.Global.getInt(contentResolver, "auto_time", 0) != 1) {
                Toast.makeText(
                    this,
                    getString(R.string.inaccurate_date),
                    Toast.LENGTH_LONG
                ).show()
            }
            if (moreSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                updateSettingsViews()
                // Restart the timer again
                restartHideTimer()
            }
        }
    }

    /**
     * Persists the released bar's clamped speed. The video bar saves it and applies it through
     * applyPlaybackSpeed; the narration bar saves it and sets it on the narration player if one
     * exists. Example: releasing the video bar at progress 15 saves 1.5.
     */
    final override fun onStopTrackingTouch(seekBar: SeekBar) {
        val f = (seekBar.progress * 0.1).toFloat().coerceIn(0.5f, 2f)
        if (seekBar.id == ((binding.videoSpeedBottomSheet as VideoSpeedBinding).seekBar as AppCompatSeekBar).id) {
            val edit = AppPrefs.preferences.edit()
            edit.putFloat("video_playback_speed", f)
            edit.apply()
            applyPlaybackSpeed(f)
            return
        }
        if (seekBar.id == ((binding.narrationSpeedBottomSheet as NarrationSpeedBinding).seekBar as SeekBar).id) {
            val audioController = getPlaybackController().audioController
            val edit = AppPrefs.preferences.edit()
            edit.putFloat("narration_playback_speed", f)
            edit.apply()
            audioController.narrationPlayer?.setPlaybackParameters(PlaybackSpeed(f))
        }
    }

    /**
     * Nothing happens when a drag starts; labels follow in onProgressChanged.
     */
    final override fun onStartTrackingTouch(seekBar: SeekBar) {}
}
