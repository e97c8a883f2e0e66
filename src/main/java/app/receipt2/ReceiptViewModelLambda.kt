/*
 * Chooses the ViewModelProvider.Factory for the receipt fragment's view models. It uses the
 * owner's own default factory when the owner provides one and falls back to the fragment's
 * otherwise.
 */
package app.receipt2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.selnonex.dairyqueen.features.receipt.ReceiptFragment

internal class ReceiptViewModelLambda(
    private val fragment: ReceiptFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
    private val selector: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value creates the owner on the first call.
        val value = lazyOwner.value
        val factoryOwner = value as? HasDefaultViewModelProviderFactory
        if (factoryOwner != null) {
            return factoryOwner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
