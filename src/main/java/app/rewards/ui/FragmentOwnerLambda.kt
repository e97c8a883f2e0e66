package app.rewards.ui

import com.selnonex.dairyqueen.features.rewards.detail.RewardsDetailFragment

// Supplies the activity's view model store, creation extras or factory, or else the fragment itself.
class FragmentOwnerLambda(
    private val fragment: RewardsDetailFragment,
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        // Modes 0 to 2 read from the activity, so they throw when the fragment is not attached.
        // Any other mode returns the fragment.
        return when (mode) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
