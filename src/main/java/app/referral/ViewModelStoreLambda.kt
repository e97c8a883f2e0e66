package app.referral

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Returns the owner's view model store for the even modes up to 28 and the owner's
 * default creation extras for every other mode.
 */
class ViewModelStoreLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Only the listed even values from 0 to 28 return the store. Odd values, negatives and 30
        // or more all return creation extras.
        return when (mode) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> viewModelLazy.value.viewModelStore
            else -> {
                // An owner without a default factory yields CreationExtras.Empty instead of null.
                val factoryPromise = viewModelLazy.value as? HasDefaultViewModelProviderFactory
                val factoryPromise1 =
                    factoryPromise?.defaultViewModelCreationExtras ?: CreationExtras.Empty
                factoryPromise1
            }
        }
    }
}
