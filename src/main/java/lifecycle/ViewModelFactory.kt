package lifecycle

/**
 * The view-model factory under the name the injected fragments and view-model helpers use.
 */
typealias ViewModelFactory = androidx.lifecycle.ViewModelProvider.Factory
