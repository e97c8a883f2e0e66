/*
 * Each call fetches one of the host activity's ViewModel inputs: index 0 returns its store, 1 its
 * creation extras, and any other index its factory.
 */
package app.onboarding.support

import com.selnonex.dairyqueen.features.onboarding.welcome.OnboardingWelcomeFragment

class WelcomeActivityStoreSource(
    private val fragment: OnboardingWelcomeFragment,
    private val index: Int,
) : () -> Any? {
    /**
     * requireActivity throws if the fragment is not attached, so call this only while the fragment
     * has an activity.
     */
    override fun invoke(): Any =
        when (index) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
}
