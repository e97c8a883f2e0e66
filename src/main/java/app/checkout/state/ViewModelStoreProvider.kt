package app.checkout.state

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The owner is resolved lazily on each invoke, not at construction.
 */
class ViewModelStoreProvider(
    private val lazy: kotlin.Lazy<ViewModelStoreOwner>,
    private val branch: Int
) : () -> Any? {
    // Even branches supply the owner's store, the others its default creation extras
    override fun invoke(): Any? = when (branch) {
        // Only 0, 2, 4 and 6 give the store. Every other value, including 8, gives creation extras
        // or Empty.
        0, 2, 4, 6 -> lazy.value.viewModelStore
        else -> (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
