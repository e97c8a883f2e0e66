package app.preferences

import com.selnonex.dairyqueen.features.mydq.preferencecenter.PreferenceCenterFragment

class FragmentStoreProvider(
    private val fragment: PreferenceCenterFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 to 2 use the host activity, so view models outlive this fragment.
            // requireActivity throws if the fragment is detached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
