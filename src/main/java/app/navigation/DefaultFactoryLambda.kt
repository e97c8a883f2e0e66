/*
 * Supplies the ViewModelProvider.Factory for a view-model lookup tied to a
 * DispatchLocationSearchFragment. invoke resolves the lazy owner and returns that owner's default
 * factory when the owner offers one; otherwise it falls back to the fragment's own default
 * factory.
 */
package app.navigation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import com.selnonex.dairyqueen.features.findalocation.DispatchLocationSearchFragment
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DefaultFactoryLambda(
    private val fragment: DispatchLocationSearchFragment,
    private val lazyOwner: Lazy<*>,
    private val kind: Int,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazyOwner.value resolves the lazy on the first call. An owner that does not
        // implement HasDefaultViewModelProviderFactory turns into null through the safe cast
        // instead of throwing.
        val owner = lazyOwner.value as? HasDefaultViewModelProviderFactory
        // All three branches are identical, including the one for unlisted kinds, so kind never
        // changes the result.
        return when (kind) {
            0 ->
                if (owner != null) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                else fragment.defaultViewModelProviderFactory

            1 ->
                if (owner != null) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                else fragment.defaultViewModelProviderFactory

            else ->
                if (owner != null) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
                else fragment.defaultViewModelProviderFactory
        }
    }
}
