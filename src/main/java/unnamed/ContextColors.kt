package unnamed

/** Reads colours of the theme (androidx's ContextCompat). */
typealias ContextColors = androidx.core.content.ContextCompat
