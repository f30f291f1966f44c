package unnamed

/** The context a fragment is attached to. */
typealias HostContext = android.content.Context
