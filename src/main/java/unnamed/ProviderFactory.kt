package unnamed

/** A view-model factory. */
typealias ProviderFactory = androidx.lifecycle.ViewModelProvider.Factory
