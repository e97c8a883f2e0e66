/*
 * Resolves a ViewModelProvider.Factory for a lazily resolved ViewModelStoreOwner. It prefers the
 * owner's own default factory when the owner is an l8.m and that factory is non-null. Otherwise it
 * falls back to the fragment's default factory.
 */
package app.dashboard

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment
import kotlin.Lazy

/**
 * lazy is read on each call, but resolves its owner only once; selector picks a branch.
 */
class DashboardViewModelProviderLambda(
    private val fragment: DashboardFragment,
    private val lazy: Lazy<*>,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Branches 0, 1, 2 and else run the same steps, so any selector value gives the same
        // factory for the same owner.
        when (selector) {
            0 -> {
                // Reading lazy.value resolves the owner on the first call. The cast throws if the
                // owner is not a ViewModelStoreOwner.
                val value = lazy.value as ViewModelStoreOwner
                // as? yields null for an owner that is not an l8.m, which goes straight to the
                // fragment's factory.
                val m1 = value as? l8.m
                var factory: ViewModelProvider.Factory?
                if (m1 != null) {
                    factory = m1.getDefaultViewModelProviderFactory()
                    // A null factory from the owner also falls through to the fragment, so the
                    // caller only gets null if the fragment returns null too.
                    if (factory != null) return factory
                }
                factory = fragment.getDefaultViewModelProviderFactory()
                return factory
            }
            1 -> {
                val value = lazy.value as ViewModelStoreOwner
                val m1 = value as? l8.m
                var factory: ViewModelProvider.Factory?
                if (m1 != null) {
                    factory = m1.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                factory = fragment.getDefaultViewModelProviderFactory()
                return factory
            }
            2 -> {
                val value = lazy.value as ViewModelStoreOwner
                val m1 = value as? l8.m
                var factory: ViewModelProvider.Factory?
                if (m1 != null) {
                    factory = m1.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                factory = fragment.getDefaultViewModelProviderFactory()
                return factory
            }
            else -> {
                val value = lazy.value as ViewModelStoreOwner
                val m1 = value as? l8.m
                var factory: ViewModelProvider.Factory?
                if (m1 != null) {
                    factory = m1.getDefaultViewModelProviderFactory()
                    if (factory != null) return factory
                }
                factory = fragment.getDefaultViewModelProviderFactory()
                return factory
            }
        }
    }
}
