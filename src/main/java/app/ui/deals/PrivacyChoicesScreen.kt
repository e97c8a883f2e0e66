/*
 * Builds the privacy choices screen from an opt-in flag, click callbacks and a list of pending
 * events. PrivacyChoicesContent turns these into localized strings and two radio options, packed
 * into a YourPrivacyChoicesState. PrivacyChoicesScaffold draws that state inside a bottom sheet,
 * and OptionRow lays out a single option. Any pending event closes the screen. A separate helper
 * unwraps component holders to reach a typed component.
 */
package app.ui.deals

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose3.AppBarAction
import app.compose3.PaddedSpacer
import app.sheet.BottomSheetScaffold
import app.ui.privacy.PrivacyChoicesBody
import app.ui.privacy.PrivacyChoicesTopBar
import app.ui.privacy.RadioButtonIcon
import app.checkout.state.RadioButtonState
import app.checkout.state.YourPrivacyChoicesState
import dagger.hilt.internal.GeneratedComponent as ComponentProvider
import app.util.supplier.Supplier
import com.selnonex.dairyqueen.production.R
import theme.LocalAppTypography
import theme.Space1 as Space
import theme.Instance
import androidx.compose.ui.res.stringResource
import designsystem.components.drawablePainter as painterResource

@Composable
fun OptionRow(option: RadioButtonState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Only the icon is clickable; the label text has no click handler.
        IconButton(onClick = option.onClick) {
            RadioButtonIcon(option)
        }
        PaddedSpacer(Space.Instance)
        Text(
            text = option.label,
            modifier = Modifier.weight(1.0f, true),
            style = LocalAppTypography.current.body
        )
    }
}

@Composable
fun PrivacyChoicesContent(
    onBackClicked: () -> Unit,
    onSaveButtonClicked: () -> Unit,
    isOptedIn: Boolean,
    onOptInClicked: () -> Unit,
    onOptOutClicked: () -> Unit,
    events: List<Any>,
    markEventHandled: (Any) -> Unit
) {
    // Keyed on the events list, so it runs again whenever a new list arrives. Only the first event
    // is consumed: it is marked handled before the screen leaves through onBackClicked. An empty
    // list does nothing.
    LaunchedEffect(events) {
        events.firstOrNull()?.let { event ->
            markEventHandled(event)
            onBackClicked()
        }
    }
    val closeAction = AppBarAction(
        icon = painterResource(R.drawable.ic_close, 0),
        contentDescription = stringResource(R.string.toolbar_close),
        onInvoke = onBackClicked,
        enabled = true
    )
    val title = stringResource(R.string.privacy_choices_your_privacy_choices)
    val body = stringResource(R.string.privacy_choices_paragraph)
    val adTitle = stringResource(R.string.privacy_choices_ad_tracking)
    val adBody = stringResource(R.string.privacy_choices_ad_tracking_content)
    // The two options mirror each other. With isOptedIn true, opt-in gets the checked icon and the
    // selected description while opt-out gets the plain icon and unselected; false swaps them.
    val options = listOf(
        RadioButtonState(
            if (isOptedIn) R.drawable.ic_checkbox_round_checked_rebrand else R.drawable.ic_checkbox_round_rebrand,
            stringResource(R.string.privacy_choices_opt_in),
            if (isOptedIn) stringResource(R.string.privacy_choices_selected) else stringResource(R.string.privacy_choices_unselected),
            onOptInClicked
        ),
        RadioButtonState(
            if (isOptedIn) R.drawable.ic_checkbox_round_rebrand else R.drawable.ic_checkbox_round_checked_rebrand,
            stringResource(R.string.privacy_choices_opt_out),
            if (isOptedIn) stringResource(R.string.privacy_choices_unselected) else stringResource(R.string.privacy_choices_selected),
            onOptOutClicked
        )
    )
    val saveButtonLabel = stringResource(R.string.privacy_choices_save)
    PrivacyChoicesScaffold(
        state = YourPrivacyChoicesState(
            closeAction,
            title,
            body,
            adTitle,
            adBody,
            options,
            saveButtonLabel,
            onSaveButtonClicked
        )
    )
}

@Composable
fun PrivacyChoicesScaffold(state: YourPrivacyChoicesState) {
    BottomSheetScaffold(
        modifier = c_2.o(Modifier),
        topBar = {
            PrivacyChoicesTopBar(state)
        }
    ) {
        PrivacyChoicesBody(state)
    }
}

// Unwraps nested holders until one implements the component interface.
fun <T> stringResource(c: Class<T>, holder: Any): T {
    if (holder is ComponentProvider) {
        return c.cast(holder)
    }
    if (holder is Supplier) {
        return stringResource(c, holder.component())
    }
    throw IllegalStateException("Given component holder " + holder.javaClass + " does not implement " + ComponentProvider::class.java + " or " + Supplier::class.java)
}
