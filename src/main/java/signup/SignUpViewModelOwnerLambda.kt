package signup

import com.selnonex.dairyqueen.features.signupv2.SignUpV2Fragment

/** Activity-scoped ViewModel parts: [variant] 0 the store, 1 the creation extras, 2 the factory, otherwise the fragment itself. */
class SignUpViewModelOwnerLambda(
    val fragment: SignUpV2Fragment,
    val variant: Int
) : () -> Any {
    /**
     * Every variant except the last calls requireActivity, which throws when the fragment is
     * detached.
     */
    override fun invoke(): Any {
        val signUpV2Fragment = this.fragment
        return when (this.variant) {
            0 -> signUpV2Fragment.requireActivity().viewModelStore
            1 -> signUpV2Fragment.requireActivity().defaultViewModelCreationExtras
            2 -> signUpV2Fragment.requireActivity().defaultViewModelProviderFactory
            else -> signUpV2Fragment
        }
    }
}
