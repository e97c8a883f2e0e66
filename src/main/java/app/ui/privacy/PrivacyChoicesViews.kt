package app.ui.privacy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.checkout.state.RadioButtonState
import app.checkout.state.YourPrivacyChoicesState
import app.compose3.AppBarComponents
import app.ui.deals.OptionRow
import components.SizedSpacer
import designsystem.components.PrimaryButton
import theme.LocalAppTypography
import theme.SpaceMedium
import theme.SpaceSmall

/** The privacy choices screen's top bar: its title with the close action. */
@Composable
fun PrivacyChoicesTopBar(state: YourPrivacyChoicesState) {
    AppBarComponents.titleBar(title = state.title, action = state.navBarAction)
}

/**
 * The privacy choices screen's body: the paragraph, the ad-tracking heading and text, one row per option
 * (opt in / opt out), then the save button.
 */
@Composable
fun PrivacyChoicesBody(state: YourPrivacyChoicesState) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)
    ) {
        Text(text = state.pageContent, style = LocalAppTypography.current.body)
        SizedSpacer(SpaceMedium, null)
        Text(text = state.adTrackingTitle, style = LocalAppTypography.current.heading3)
        SizedSpacer(SpaceSmall, null)
        Text(text = state.adTrackingContent, style = LocalAppTypography.current.body)
        SizedSpacer(SpaceMedium, null)
        state.radioButtons.forEach { option -> OptionRow(option) }
        SizedSpacer(SpaceMedium, null)
        PrimaryButton(state.saveText, state.onSaveButtonClicked, Modifier.fillMaxWidth())
    }
}

/** An option's radio icon (checked or not, as its icon says), described by its selected/unselected text. */
@Composable
fun RadioButtonIcon(option: RadioButtonState) {
    Image(painter = painterResource(option.icon), contentDescription = option.contentDesc)
}
