/*
 * Supplies view-model inputs from a lazily resolved ViewModelStoreOwner. Each invoke reads the
 * Lazy's value and casts it, so the owner is resolved on first use.
 */
package cart.ordertype

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    lazy: Lazy<*>,
    @JvmField val kind: Int,
) : Function0<Any?> {

    @JvmField
    val owner: Any = lazy

    // Even kinds yield the owner's view model store, odd kinds its default creation extras.
    override fun invoke(): Any? {
        when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                return ((owner as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            else -> {
                val value = (owner as Lazy<*>).value as ViewModelStoreOwner
                val host = if (value is l8.m) value else null
                // An owner that is not an l8.m gets o8.a_2.b in place of its own extras.
                return host?.defaultViewModelCreationExtras ?: o8.a_2.b
            }
        }
    }
}
