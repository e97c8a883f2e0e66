package app.checkout

import com.selnonex.dairyqueen.features.confirmation.CheckoutConfirmationFragment

/** Supplies the activity's ViewModel store, creation extras or factory, or else the fragment itself. */
class FragmentOwnerLambda(
    private val fragment: CheckoutConfirmationFragment,
    private val kind: Int,
) : () -> Any {
    /**
     * Kinds 0, 1 and 2 read from the host activity, and requireActivity throws if the fragment is
     * not attached.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
}
