/*
 * Hosts the onboarding welcome screen in a Compose view and wires phone login, the terms and
 * privacy links, and the sign-in and guest actions to navigation. On attach it wraps the host
 * context, builds one component holder and fills seven lateinit dependencies from the app
 * component; a few are re-exposed as read-only properties. Once the view exists, onViewCreated
 * takes a pending refer-a-friend deep link out of the shared store and opens the sign-in sheet
 * with its code. It then observes the activity-scoped SignInViewModel to move on to account
 * creation or OTP. Both legal links go through companion helpers that pick a remote-config URL by
 * country.
 */
package com.selnonex.dairyqueen.features.onboarding.welcome

import app.account.OnboardingContentRepository
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.onboarding.support.OnboardingNavigationAction
import app.onboarding.support.OnboardingWelcomeContent
import app.onboarding.support.showSignInNavigationBottomSheetFragment
import com.selnonex.dairyqueen.R
import com.selnonex.dairyqueen.common.deeplinking.DeepLink
import com.selnonex.dairyqueen.common.deeplinking.DeepLinkCartResolver
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import config2.RemoteConfigLocaleBundle
import config2.RemoteConfigLocaleSnapshot
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.viewmodel.FragmentComponentManager
import app.util.supplier.GeneratedComponentManager
import app.ui2.Preconditions
import app.di2.FeatureModuleComponent
import app.experiment.ExperimentProvider
import app.location3.NearbyRestaurantChecker
import app.callbacks2.FindLocationMapComponent
import signin.SignInFragment
import signin.SignInViewModel
import theme.ThemeState
import app.ui.deals.BundleFactory
import app.ui.deals.NavigationIntents

class OnboardingWelcomeFragment : Fragment(), GeneratedComponentManager<Any> {

    companion object {
        @JvmStatic
        fun openTermsAndConditions(host: OnboardingWelcomeFragment) {
            val activity = host.requireActivity()
            val useCase = host.onboardingTermsAndConditionsUseCase
            val remoteConfigRepository = useCase.remoteConfigRepository
            NavigationIntents.openUrl(
                activity,
                if (useCase.countryProvider.getCountry() == DqAppCountry.CA) remoteConfigRepository.remoteConfig.getString("terms_and_conditions_ca")
                else remoteConfigRepository.remoteConfig.getString("terms_and_conditions_us")
            )
        }

        @JvmStatic
        fun openPrivacyStatement(host: OnboardingWelcomeFragment) {
            val activity = host.requireActivity()
            val useCase = host.onboardingPrivacyStatementUseCase
            val remoteConfigRepository = useCase.remoteConfigRepository
            NavigationIntents.openUrl(
                activity,
                if (useCase.countryProvider.getCountry() == DqAppCountry.CA) remoteConfigRepository.remoteConfig.getString("privacy_statement_ca")
                else remoteConfigRepository.remoteConfig.getString("privacy_statement_us")
            )
        }
    }

    /**
     * All seven fields are assigned together in inject during attach; reading any of them before
     * that throws, because they are lateinit.
     */
    lateinit var onboardingTermsAndConditionsUseCase: RemoteConfigLocaleSnapshot
    lateinit var onboardingPrivacyStatementUseCase: RemoteConfigLocaleBundle
    lateinit var appLocaleProvider: OnboardingContentRepository
    lateinit var analyticsTracker: ExperimentProvider
    lateinit var deepLinkNavigator: DeepLinkCartResolver
    lateinit var featureFlags: NearbyRestaurantChecker
    lateinit var featureRegistry: ThemeState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than with window
            // detachment, so a recreated view composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // loginWithPhone pops every entry above the current destination before pushing the
                // OTP screen; the welcome screen itself stays because inclusive is false.
                // requireNotNull throws if the controller has no current destination.
                OnboardingWelcomeContent(
                    loginWithPhone = {
                        findNavController().navigate(
                            directions = OnboardingWelcomeFragmentDirections.actionOnboardingWelcomeFragmentToOnboardingOtpFragment(),
                            navOptions = NavOptions.Builder().setPopUpTo(requireNotNull(findNavController().currentDestination).id, false).build()
                        )
                    },
                    openTermsAndConditionsPage = {
                        openTermsAndConditions(host = this@OnboardingWelcomeFragment)
                    },
                    openPrivacyStatementPage = {
                        openPrivacyStatement(host = this@OnboardingWelcomeFragment)
                    },
                )
            }
        }
    }

    /**
     * Context wrapper built once by initializeComponentContext and kept for the fragment's life;
     * null before the first attach or getContext call.
     */
    var componentManager: Context? = null
    /**
     * When true, getContext returns the cached wrapper even while the base context is null.
     */
    var disableGetContextFix: Boolean = false
    val componentManagerLock: Any = Any()
    /**
     * Stops the second onAttach overload from resolving the dependencies again.
     */
    var injected: Boolean = false

    /**
     * Volatile so the unlocked first check in generatedComponent sees a holder that another thread
     * has already published.
     */
    @Volatile
    var fragmentComponentManager: FragmentComponentManager? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone get a context wrapped for this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun getContext(): Context? {
        // With no base context and the fix on, this returns null, as a detached fragment normally
        // would.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentManager
        }
    }

    /**
     * Routes view model creation for this fragment through Hilt's fragment factory, which wraps
     * the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the lock is taken only while the holder is still null, and the
     * holder is built at most once.
     */
    override fun generatedComponent(): Any  {
        if (fragmentComponentManager == null) {
            synchronized(componentManagerLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return requireNotNull(fragmentComponentManager).generatedComponent()
    }

    /**
     * Only the first call builds the wrapper; later calls keep it, even if the base context has
     * changed.
     */
    fun initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    fun inject() {
        if (!injected) {
            // The flag is set first, so the overload that runs second returns early.
            injected = true
            val generatedComponent = generatedComponent()
            // Every provider below is read from the one app component reached through this cast.
            val component = ((generatedComponent as FindLocationMapComponent) as FeatureModuleComponent).appComponent

            onboardingTermsAndConditionsUseCase = component.termsAndConditionsUseCaseProvider.get() as RemoteConfigLocaleSnapshot
            onboardingPrivacyStatementUseCase = component.privacyStatementUseCaseProvider.get() as RemoteConfigLocaleBundle
            appLocaleProvider = component.onboardingContentRepositoryProvider.get() as OnboardingContentRepository
            analyticsTracker = component.experimentProviderProvider.get() as ExperimentProvider
            deepLinkNavigator = component.deepLinkCartResolverProvider.get() as DeepLinkCartResolver
            featureFlags = component.nearbyRestaurantCheckerProvider.get() as NearbyRestaurantChecker
            featureRegistry = component.themeStateProvider.get() as ThemeState
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // A wrapper from an earlier attach must resolve to this same activity; otherwise attaching
        // fails here with the message below.
        Preconditions.checkState(
            componentManager == null || FragmentComponentManager.findActivity(componentManager) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be" + " retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Scoped to the activity, so the same SignInViewModel instance outlives this fragment's view
     * and is shared with other fragments that request it the same way.
     */
    val viewModel: SignInViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A pending referral invite is consumed here so it is handled only once.
        val pendingLinkStore = deepLinkNavigator.pendingLinkStore
        var deepLink = pendingLinkStore.pendingDeepLink
        // Only a refer-a-friend link is taken from the store; any other pending link stays there
        // untouched and counts as None here.
        if (deepLink is DeepLink.ReferAFriendInvite) {
            pendingLinkStore.pendingDeepLink = DeepLink.None
        } else {
            deepLink = DeepLink.None
        }
        if (deepLink is DeepLink.ReferAFriendInvite) {
            val referralCode = deepLink.referralCode
            // For example, an invite with code ABC123 yields arguments holding
            // referral_code=ABC123 for the sheet.
            val signInFragment = SignInFragment().apply {
                arguments = BundleFactory.create(
                    "referral_code" to referralCode
                )
            }
            // The sheet is shown on the child fragment manager, so it belongs to this fragment and
            // is removed with it.
            signInFragment.show(childFragmentManager, "SignInNavigationBottomSheetFragment")
        }

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again for each new view.
        viewModel.navigateToCreateAccount.observe(viewLifecycleOwner) {
            // Navigates by graph id to the whole create-account graph, not through a generated
            // direction.
            view.findNavController().navigate(R.id.navigation_create_account_graph)
        }

        viewModel.navigateToOtp.observe(viewLifecycleOwner) {
            view.findNavController().navigate(R.id.otpFragment)
        }

        // A sign-in of this activity that finished (the shared signed-in flag) goes on to the location step.
        viewModel.isSignedInLiveData.observe(viewLifecycleOwner) { OnboardingNavigationAction(it) }
    }

    /** The theme the welcome screen is drawn in. */
    val getSelectedTheme: ThemeState get() = featureRegistry

    /** The experiment that picks the rewards or the guest welcome screen. */
    val analyticsExperiment: ExperimentProvider get() = analyticsTracker

    /** The stored welcome texts and images. */
    val onboardingContentRepository: OnboardingContentRepository get() = appLocaleProvider

    /** "Sign in / sign up" opens the sign-in sheet (email sign-in, account creation, Google, Facebook). */
    fun onSignInUpButtonClicked() {
        showSignInNavigationBottomSheetFragment()
    }

    /** "Continue as guest" goes on to the location step. */
    fun onContinueAsGuestButtonClicked() {
        // This action id is resolved from the current destination, so the call only works while
        // the welcome screen is on top.
        findNavController().navigate(R.id.action_onboardingFragment_to_belbeNoFragment)
    }

    fun onPrivacyStatementClicked() {
        openPrivacyStatement(this)
    }

    fun onTermsAndConditionsClicked() {
        openTermsAndConditions(this)
    }
}
