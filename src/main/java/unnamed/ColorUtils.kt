package unnamed

/** Reads colours of the theme (androidx's ContextCompat). */
typealias ColorUtils = androidx.core.content.ContextCompat
