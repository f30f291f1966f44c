package unnamed

/** The application's context. */
typealias AppContext = android.content.Context
