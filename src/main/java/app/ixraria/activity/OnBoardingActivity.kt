/*
 * Onboarding screen that plays a looping video behind a continue button. onCreate logs an event,
 * checks the required views, and builds the binding. It then attaches the lazily created ExoPlayer
 * to the PlayerView, loads the media item only if the player has none, and requests playback.
 * onStart and onStop switch playWhenReady on and off, and onDestroy detaches the player from the
 * view and releases it.
 */
package app.ixraria.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ixraria.R
import app.ixraria.custom.GradientView
import app.ixraria.custom.IxrariaButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.ActivityClickListener
import unnamed.ActivityOnboardingBinding
import unnamed.BaseActivity
import unnamed.EventTracker
import unnamed.LazyValue
import unnamed.OnBoardingProvider
import unnamed.ViewLookup

@AndroidEntryPoint(BaseActivity::class)
class OnBoardingActivity : Hilt_OnBoardingActivity() {

    @Inject
    lateinit var analytics: EventTracker

    /**
     * Both lazy values come from OnBoardingProvider, with selector 0 for the player and 1 for the
     * media item.
     */
    val lazyPlayer = LazyValue(OnBoardingProvider(this, 0))

    val lazyMediaItem = LazyValue(OnBoardingProvider(this, 1))

    lateinit var binding: ActivityOnboardingBinding

    /**
     * The first access creates the player through the LazyValue; later accesses return the same
     * instance.
     */
    val player: ExoPlayer
        get() = lazyPlayer.value as ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analytics.trackEvent(26, null)
        val view = layoutInflater.inflate(R.layout.activity_onboarding, null, false)

        // bind the layout's views; a missing one ends in the exception below
        var id = R.id.btnContinue
        val btnContinue = ViewLookup.findChildViewById(view, R.id.btnContinue) as IxrariaButton?
        if (btnContinue != null) {
            id = R.id.tv_welcome
            // tv_welcome and v_gradient must exist but are only checked; the binding keeps just
            // the root, the button and the video view.
            if (ViewLookup.findChildViewById(view, R.id.tv_welcome) as AppCompatTextView? != null) {
                id = R.id.v_gradient
                if (ViewLookup.findChildViewById(view, R.id.v_gradient) as GradientView? != null) {
                    id = R.id.videoView
                    val videoView = ViewLookup.findChildViewById(view, R.id.videoView) as PlayerView?
                    if (videoView != null) {
                        val root = view as ConstraintLayout
                        binding = ActivityOnboardingBinding(root, btnContinue, videoView)
                        setContentView(root)

                        (binding.btnContinue as IxrariaButton).setOnClickListener(ActivityClickListener(7, this))

                        (binding.videoView as PlayerView).player = player

                        //setting mediaItem
                        if (player.currentMediaItem == null) {
                            // The single video loops.
                            player.setRepeatMode(Player.REPEAT_MODE_ONE)
                            // This block runs only when the player holds no item, so a player that
                            // already has one is not reset and prepared again.
                            player.setMediaItem(lazyMediaItem.value as MediaItem)
                            player.prepare()
                        }

                        // Playback starts as soon as preparation finishes.
                        player.playWhenReady = true
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        // Resumes the video each time the screen becomes visible.
        player.playWhenReady = true
    }

    override fun onStop() {
        // Pauses without releasing, so the prepared media is kept for the next onStart.
        player.playWhenReady = false
        super.onStop()
    }

    override fun onDestroy() {
        (binding.videoView as PlayerView).player = null
        // The view is detached first. After release the player cannot be used again, though
        // lazyPlayer still holds the same instance.
        player.release()
        super.onDestroy()
    }

}
