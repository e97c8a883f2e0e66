/*
 * Renders the privacy choices screen for PrivacyChoicesFragment inside its selected theme. The ad
 * tracking flag and the pending events are collected with lifecycle awareness and passed on as
 * plain values. Opt in, opt out, save and event handling go to the view model's methods, and back
 * goes to the fragment's onBackClick.
 */
package app.checkout.state

import androidx.compose.runtime.Composable
import app.ui.deals.collectStateFlowWithLifecycle
import app.ui.deals.PrivacyChoicesContent
import com.selnonex.dairyqueen.features.mydq.privacychoices.PrivacyChoicesFragment
import theme.ThemeProvider

@Composable
fun PrivacyChoicesFragment.privacyChoicesContent() {
    ThemeProvider(theme = getSelectedTheme.theme) {
        val adTrackingEnabledState =
            viewModel.adTrackingEnabledFlow.collectStateFlowWithLifecycle()
        val pendingEventsState =
            viewModel.pendingEventsFlow.collectStateFlowWithLifecycle()

        PrivacyChoicesContent(
            onBackClicked = { onBackClick() },
            onSaveButtonClicked = viewModel::saveAdTrackingPreference,
            isOptedIn = adTrackingEnabledState.value,
            onOptInClicked = viewModel::optInToAdTracking,
            onOptOutClicked = viewModel::optOutOfAdTracking,
            events = pendingEventsState.value,
            markEventHandled = viewModel::markEventHandled
        )
    }
}
