package unnamed

import com.bumptech.glide.load.engine.DiskCacheStrategy

/** The disk cache use of the detail images (Glide's default). */
object CacheStrategy {
    @JvmField
    val DEFAULT: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
}
