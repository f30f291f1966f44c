package unnamed

/** A Glide request for a bitmap. */
typealias ImageRequestOptions = com.bumptech.glide.RequestBuilder<android.graphics.Bitmap>
