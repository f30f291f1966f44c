/*
 * Declares the app's Glide module: a ViewUtils subclass marked with @GlideModule.
 */
package app.ixraria

import com.bumptech.glide.annotation.GlideModule
import unnamed.ViewUtils

@GlideModule
class AppGlideModule : ViewUtils()
