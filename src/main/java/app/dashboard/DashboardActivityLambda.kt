/*
 * Returns one of the host activity's ViewModel-related objects, or the fragment itself, chosen by
 * selector. requireActivity() throws IllegalStateException when the fragment is not attached.
 */
package app.dashboard

import com.selnonex.dairyqueen.features.dashboard.DashboardFragment

class DashboardActivityLambda(
    private val fragment: DashboardFragment,
    private val selector: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (selector) {
            0 -> fragment.requireActivity().getViewModelStore()
            1 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            2 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            3 -> fragment.requireActivity().getViewModelStore()
            4 -> fragment.requireActivity().getDefaultViewModelCreationExtras()
            5 -> fragment.requireActivity().getDefaultViewModelProviderFactory()
            // Selectors 6 and up, and any unlisted value, return the fragment without touching the
            // activity.
            6 -> fragment
            7 -> fragment
            8 -> fragment
            else -> fragment
        }
    }
}
