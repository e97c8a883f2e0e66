/*
 * Returns, according to its kind code, the view-model store, default creation extras or default
 * factory of the AppFeedbackFragment's host activity, or else the fragment itself.
 */
package app.feedback

import com.selnonex.dairyqueen.features.mydq.appfeedback.AppFeedbackFragment

class FragmentViewModelLambda(private val fragment: AppFeedbackFragment, private val kind: Int) :
    Function0<Any> {
    override operator fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
