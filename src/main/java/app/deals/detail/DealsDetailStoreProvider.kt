/*
 * Returns a value chosen by an integer kind: the host activity's view model store, its default
 * creation extras or its default factory. Kinds 3 to 5 repeat kinds 0 to 2, and any other kind
 * returns the fragment.
 */
package app.deals.detail

import com.selnonex.dairyqueen.features.deals.detail.DealsDetailFragment

class DealsDetailStoreProvider(
    private val fragment: DealsDetailFragment,
    private val kind: Int,
) : Function0<Any> {
    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
