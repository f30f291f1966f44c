package unnamed

/** A Glide request for a bitmap. */
typealias ImageRequestBuilder = com.bumptech.glide.RequestBuilder<android.graphics.Bitmap>
