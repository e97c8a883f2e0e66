/*
 * On each invoke, returns one of the host activity's view-model pieces: its ViewModelStore for
 * kind 0, default CreationExtras for 1, else its default factory.
 */
package app.productdetail

import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailFragment

class ActivityViewModelProvider(
    private val fragment: ProductDetailFragment,
    private val kind: Int      // 0 = ViewModelStore, 1 = CreationExtras, else Factory
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
