/*
 * Supplies a ViewModelStoreOwner's store or creation extras, chosen by caseIndex. Reading
 * viewModelLazy.value on each call starts the lazy owner the first time it is read.
 */
package app.dashboard

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(
    val viewModelLazy: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int,
): Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        // Only the even indices from 0 to 28 return the store. Any other value, such as 1, 30 or
        // -2, takes the extras branch, which falls back to CreationExtras.Empty when the owner has
        // no default factory.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
            viewModelLazy.value.viewModelStore
        }
        else -> {
            val factory = viewModelLazy.value
            if (factory is HasDefaultViewModelProviderFactory) {
                factory.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
