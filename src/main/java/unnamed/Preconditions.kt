package unnamed

/** State checks (Guava's Preconditions). */
typealias Preconditions = com.google.common.base.Preconditions
