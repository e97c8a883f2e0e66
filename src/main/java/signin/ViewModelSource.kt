package signin

import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity-scoped view model store, creation extras and factory, or the fragment itself.
 */
class ViewModelSource(@JvmField val fragment: SignInFragment, @JvmField val index: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Indexes 0 to 2 call requireActivity and throw if the fragment is detached. Any other index,
     * including 3, returns the fragment.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
