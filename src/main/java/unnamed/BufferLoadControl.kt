package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * A load control with the given buffer durations, no byte target and no back buffer.
 */
class BufferLoadControl(
    allocator: DefaultAllocator,
    minBufferMs: Int,
    maxBufferMs: Int,
    bufferForPlaybackMs: Int,
    bufferForPlaybackAfterRebufferMs: Int,
    prioritizeTimeOverSizeThresholds: Boolean
) : DefaultLoadControl(
    allocator, minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs,
    C.LENGTH_UNSET, prioritizeTimeOverSizeThresholds, 0, false
) {
    companion object {
        /**
         * Throws IllegalArgumentException when value is below the bound it must reach.
         */
        @JvmStatic
        fun assertGreaterOrEqual(name: String, value: Int, bound: Int, boundName: String) {
            require(value >= bound) { "$name cannot be less than $boundName" }
        }
    }
}
