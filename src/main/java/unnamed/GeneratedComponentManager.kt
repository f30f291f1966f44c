package unnamed

/** Something that owns a dependency component (Hilt's GeneratedComponentManager). */
typealias GeneratedComponentManager = ComponentHolder
