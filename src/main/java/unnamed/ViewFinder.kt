package unnamed

/** Finds a layout's views by id. */
typealias ViewFinder = ViewLookup
