package com.selnonex.dairyqueen.features.mydq

import analytics.AnalyticsLogTag
import app.analytics.TaggedTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.navigation.HiltBaseFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.renlavik.MyDqViewModel
import app.tagged.DelegatingCallback
import app.results.FragmentResults.setResultListener
import javax.inject.Inject
import logging.Logger
import theme.GetSelectedTheme
import androidx.compose.runtime.currentComposer
import app.analytics.ScreenViewTracker
import app.analytics.SignedOutEvent
import app.analytics.SignedOutEventError
import app.account.LocaleProviderImpl
import app.netstate.Insights
import android.content.Intent
import android.net.Uri
import app.renlavik.MyDqScreenContent
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import findlocation.FindLocationDirections
import h3.s_2
import signin.SignInFragment
import theme.ThemeState

@AndroidEntryPoint
class MyDqFragment : HiltBaseFragment(10) {

    /**
     * The hub's view model (the graph's, view-model slot 46), cleared with this fragment.
     */
    internal val viewModel: MyDqViewModel by viewModels()

    @Inject
    lateinit var taggedTask: TaggedTask
    @Inject
    lateinit var themeState: ThemeState
    @Inject
    lateinit var screenViewCallback: DelegatingCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed, even while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { MyDqScreenContent(this@MyDqFragment, 0)(s_2.of(currentComposer), 0) }
        }
    }

    /**
     * Runs on every resume, so returning from a child screen also counts as a screen view.
     */
    override fun onResume() {
        super.onResume()
        // A failed screen-view event is only logged, never rethrown
        try {
            (screenViewCallback.target as ScreenViewTracker).trackScreenView("Profile & Settings", "My DQ")
        } catch (e: Throwable) {
            Logger.logError(e, AnalyticsLogTag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key must match the one the sender uses. The result's contents are ignored; any
        // result just triggers a reload.
        setResultListener(
            this,
            "editProfileLoadError",
            MyDqScreenContent(this, 1),
        )
    }

    // The hub's links to the account screens, through the main graph's myDqFragment actions.
    private fun navigate(actionId: Int) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(actionId)
    }

    fun onViewPoints() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_rewardsFragment)

    fun onViewFanReferral() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_fanReferralFragment)

    fun onViewPrivacyChoices() =
        navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_yourPrivacyChoicesFragment)

    fun onViewCommunicationPreferences() =
        navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_preferenceCenterFragment)

    fun onEditProfile() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_editProfileScreenFragment)

    fun onChangePassword() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_changePasswordFragment)

    /** The order history, told it was opened from the hub ("FROM_MY_DQ"). */
    fun onViewOrders() = NavHostFragment.findNavController(this).navigate(
        com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_recentOrdersFragment,
        Bundle().apply { putBoolean("FROM_MY_DQ", true) },
    )

    fun onScanReceipt() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_scanReceiptFragment)

    fun onManagePayments() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_managePaymentsFragment)

    fun onViewHelpAndFeedback() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_appHelpFragment)

    fun onViewLegal() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_myDqLegalFragment)

    /** The injected theme under the name the compiled content reads it by. */
    val getSelectedTheme: GetSelectedTheme
        get() = themeState

    /** Find a location, opened for the hub (search type MyDq, pickup). */
    fun onFindLocation() {
        NavHostFragment.findNavController(this).navigate(FindLocationDirections(FindLocationMapSearchType.MyDq, true))
    }

    /**
     * Signs the user out, then logs a "Signed Out" event with the user's country and region (the locale
     * provider the sign-out tracker holds); a failed event is reported, never rethrown.
     */
    fun onLogout() {
        viewModel.signOut()
        try {
            val localeProvider = (taggedTask.b as DelegatingCallback).target as LocaleProviderImpl
            taggedTask.analyticsProvider.dispatchEvent(
                SignedOutEvent(localeProvider.getUserCountry().name, localeProvider.getUserRegion().code)
            )
        } catch (e: Throwable) {
            Insights.reportThrowable(e, SignedOutEventError.instance)
        }
    }

    /** The nutrition page in the browser (nothing while the configuration has no page). */
    fun onViewNutritionInfo() {
        val url = viewModel.nutritionInfoUrl ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** The about page of the user's country in the browser. */
    fun onViewAboutDq() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.externalUrl)))
    }

    /** A guest's sign-in / sign-up: the sign-in sheet over the hub. */
    fun onSignInSignUp() {
        SignInFragment().show(childFragmentManager, "SignInNavigationBottomSheetFragment")
    }
}
