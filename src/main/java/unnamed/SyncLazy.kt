package unnamed

/**
 * A value made on first read, at most once, under a lock.
 */
class SyncLazy(initializer: () -> Any) : Lazy<Any> by lazy(initializer)
