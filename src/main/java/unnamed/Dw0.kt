package unnamed

/** A view model's saved state (androidx's SavedStateHandle). */
typealias Dw0 = androidx.lifecycle.SavedStateHandle

/** The value saved under key, or null. */
fun Dw0.a(key: String): Any? = get<Any>(key)
