package app.bitmap

/**
 * The lazy view-model holder the fragments build (their viewModels() delegate written out):
 * AndroidX's ViewModelLazy under the name the fragments import.
 */
typealias ViewModelLazy<VM> = androidx.lifecycle.ViewModelLazy<VM>
