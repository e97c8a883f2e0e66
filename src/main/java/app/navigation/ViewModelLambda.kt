/*
 * Supplies either the ViewModelStore or the default CreationExtras of a lazily resolved owner, the
 * two pieces a view-model lookup needs besides a factory. Even kinds from 0 to 28 return the
 * owner's viewModelStore. Every other kind returns the owner's default creation extras, or
 * CreationExtras.Empty when the owner does not implement HasDefaultViewModelProviderFactory.
 * Because the result type is Any, the caller must cast the result to the store or extras it
 * expects for its kind.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelLambda(
    private val lazy: Lazy<*>,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            // The cast here is unconditional, so an owner that is not a ViewModelStoreOwner throws
            // ClassCastException, unlike the extras kinds, which fall back to Empty. Reading
            // lazy.value resolves the lazy the first time it is read.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> (
                lazy.value as ViewModelStoreOwner
                ).viewModelStore

            1 -> {
                // The safe cast makes a missing interface yield Empty instead of an exception. For
                // example, an owner that is only a ViewModelStoreOwner gets CreationExtras.Empty.
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            3 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            5 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            7 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            9 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            11 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            13 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            15 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            17 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            19 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            21 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            23 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            25 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            27 -> {
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            else -> {
                // Reached by 29, 30 and every other unlisted kind, including even numbers above
                // 28, so those kinds get extras and never a store.
                val owner = lazy.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
}
