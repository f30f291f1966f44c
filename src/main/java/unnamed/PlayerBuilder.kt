package unnamed

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl

/**
 * Builds one video player; a load control supplier set before build is used for it.
 */
class PlayerBuilder(@JvmField val context: Context) {
    @JvmField
    var buildCalled = false

    @JvmField
    var loadControlSupplier: ValueSupplier? = null

    fun build(): MediaPlayerImpl {
        Checks.checkState(!buildCalled)
        buildCalled = true
        val builder = ExoPlayer.Builder(context)
        loadControlSupplier?.let { builder.setLoadControl(it.get() as LoadControl) }
        return MediaPlayerImpl(builder.build())
    }
}
