package com.selnonex.dairyqueen.features.mydq

import analytics.AnalyticsLogTag
import analytics.MyDqStore
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import deal.redeem.RedeemDealViewModel
import events.LogMyDqScreenViewEvent
import fragmentresult.setResultListener
import javax.inject.Inject
import logging.Logger
import theme.GetSelectedTheme

@AndroidEntryPoint
class MyDqFragment : Fragment() {

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity and
     * outlives this fragment; settingsViewModel below is cleared with this fragment.
     */
    private val myDqViewModel: RedeemDealViewModel by activityViewModels()
    private val settingsViewModel: MyDqViewModel by viewModels()

    @Inject
    lateinit var myDqStore: MyDqStore
    @Inject
    lateinit var getSelectedTheme: GetSelectedTheme
    @Inject
    lateinit var logMyDqScreenViewEvent: LogMyDqScreenViewEvent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed, even while the fragment sits on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MyDqScreenContent(
                    myDqViewModel = myDqViewModel,
                    myDqStore = myDqStore,
                    settingsViewModel = settingsViewModel,
                    theme = getSelectedTheme.theme,
                )
            }
        }
    }

    /**
     * Runs on every resume, so returning from a child screen also counts as a screen view.
     */
    override fun onResume() {
        super.onResume()
        // A failed screen-view event is only logged, never rethrown
        try {
            logMyDqScreenViewEvent.screenViewTracker.trackScreenView("Profile & Settings", "My DQ")
        } catch (e: Throwable) {
            Logger.logError(e, AnalyticsLogTag.SCREEN_VIEW)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key must match the one the sender uses. The result's contents are ignored; any
        // result just triggers a reload.
        setResultListener(
            this,
            "editProfileLoadError",
        ) { _, _ ->
            settingsViewModel.refresh()
        }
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

    fun onViewOrders() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_recentOrdersFragment)

    fun onScanReceipt() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_scanReceiptFragment)

    fun onManagePayments() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_managePaymentsFragment)

    fun onViewHelpAndFeedback() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_appHelpFragment)

    fun onViewLegal() = navigate(com.selnonex.dairyqueen.production.R.id.action_myDqFragment_to_myDqLegalFragment)
}
