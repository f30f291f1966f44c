package unnamed

/** The purpose and technique tiles of a detail screen. */
typealias GenericAdapter = NarrationItemAdapter
