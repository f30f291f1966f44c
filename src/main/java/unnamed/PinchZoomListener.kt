package unnamed

import android.view.ScaleGestureDetector
import androidx.media3.ui.AspectRatioFrameLayout
import app.ixraria.activity.PlayerActivity

/**
 * Pinching out fills the screen with the video (cropping it), pinching in shows it whole.
 */
class PinchZoomListener(@JvmField val activity: PlayerActivity) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val playerView = activity.videoPresenter?.activeHolder?.itemBinding?.playerView ?: return false
        playerView.resizeMode = if (detector.scaleFactor > 1.0f) {
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        return true
    }
}
