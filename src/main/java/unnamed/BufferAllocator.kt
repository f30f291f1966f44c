package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultAllocator

/**
 * The player's buffer allocator: default-sized segments, trimmed when the player resets.
 */
fun BufferAllocator(): DefaultAllocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
