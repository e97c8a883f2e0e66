/*
 * Looks up view model parts scoped to the fragment's activity: arity 0 returns its ViewModelStore,
 * 1 its default creation extras, 2 its default factory, and any other value returns the fragment
 * itself.
 */
package app.changepassword.compose

import com.selnonex.dairyqueen.features.mydq.changepassword.ChangePasswordFragment

class ChangePasswordViewModelLambda(
    private val fragment: ChangePasswordFragment,
    val arity: Int,
) : () -> Any {
    /**
     * Codes 0 to 2 call requireActivity, which throws if the fragment is not attached, so these
     * must run only after attachment.
     */
    override fun invoke(): Any {
        return when (arity) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }

            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }

            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }

            else -> {
                fragment
            }
        }
    }
}
