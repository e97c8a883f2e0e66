/*
 * Gives several androidx lifecycle types two local names each (StoreOwner and ModelStoreOwner,
 * ViewModel and ScreenModel, and so on). Both names denote the same library type, so a value
 * declared with one alias passes wherever the other is expected.
 */
package lifecycle

/*
 * androidx lifecycle and view-model types under the names the app's code uses.
 */

typealias StoreOwner = androidx.lifecycle.ViewModelStoreOwner
typealias ModelStoreOwner = androidx.lifecycle.ViewModelStoreOwner
typealias ComponentHost = androidx.lifecycle.HasDefaultViewModelProviderFactory
typealias DefaultFactoryOwner = androidx.lifecycle.HasDefaultViewModelProviderFactory
typealias ViewModelProvider = androidx.lifecycle.ViewModelProvider
typealias ModelProvider = androidx.lifecycle.ViewModelProvider
typealias ModelFactory = androidx.lifecycle.ViewModelProvider.Factory
typealias ViewModel = androidx.lifecycle.ViewModel
typealias ScreenModel = androidx.lifecycle.ViewModel
typealias AppLifecycle = androidx.lifecycle.Lifecycle
typealias LifecycleProvider = androidx.lifecycle.LifecycleOwner
typealias LifecycleState = androidx.lifecycle.Lifecycle.State
typealias ChangeObserver<T> = androidx.lifecycle.Observer<T>
/**
 * Aliases this package's own ViewModelScopes object, not a library type.
 */
typealias ViewModels = ViewModelScopes
