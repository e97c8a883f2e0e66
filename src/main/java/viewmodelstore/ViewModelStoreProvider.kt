package viewmodelstore

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * A fragment's viewModels() producers written out: even kinds give the owner's ViewModelStore,
 * odd kinds its default CreationExtras (Empty when the owner has none). The owner is resolved
 * lazily on each invoke. [T] is the type the kind gives (ViewModelStore or CreationExtras).
 */
class ViewModelStoreProvider<out T>(
    private val owner: Lazy<*>,
    @JvmField val kind: Int,
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val value = owner.value as ViewModelStoreOwner
        val produced: Any = if (kind % 2 == 0) {
            value.viewModelStore
        } else {
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
        return produced as T
    }
}
