package unnamed

/** A fragment's component manager. */
typealias FragmentComponentManager = ComponentManager
