/*
 * Shows a sheet that asks the user to confirm switching the order type. The yes button asks the
 * view model to switch, and the no button only calls dismiss. The entry composable reads four
 * texts from resources and bundles them with the callbacks and a snackbar host into a
 * CartOrderTypeConfirmationState. ConfirmationContent lays that state out as a pull tab, heading,
 * subheading and two buttons in a scrolling column. Meanwhile the view model's message list is
 * collected with lifecycle awareness, and each ErrorStateMessage in it is shown in a snackbar at
 * the bottom of the sheet.
 */
package cart.ordertype

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.components.PaddedSpacer
import app.modifier.spacingPadding
import app.modifier.spacingPaddingSymmetric
import app.sheet.sheetDecoration
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.SheetShape
import app.theme.Spacing
import app.ui.deals.ActionTextButton
import app.ui.deals.ContentBlock
import app.ui.deals.collectStateFlowWithLifecycle
import app.ui.deals.resourcePainter
import java.util.Locale
import com.selnonex.dairyqueen.production.R

@Composable
fun CartOrderTypeConfirmationDialog(
    viewModel: OrderTypeConfirmationViewModel,
    dismiss : () -> Unit
) {
    // Keyed on viewModel, so the same lambda instance survives recompositions and the primary
    // button's callback stays stable until the view model changes.
    val onPrimaryButtonClicked = remember(viewModel) {
        { viewModel.onSwitchOrderTypeClicked() }
    }

    val heading = stringResource(R.string.change_order_type_confirmation_changing_your_order_type)
    val subheading = stringResource(R.string.change_order_type_confirmation_changing_your_order_type_may_affect)
    val primaryButtonText = stringResource(R.string.change_order_type_confirmation_yes_switch_order_type)
    val secondaryButtonText = stringResource(R.string.change_order_type_confirmation_no_keep_my_order_type)
    // These two lambdas are rebuilt on every composition, so the state holds fresh instances each
    // time.
    val onSecondaryButtonClicked = { dismiss.invoke() }
    val onDismiss = { dismiss.invoke() }
    // Remembered so the snackbar host, and any snackbar it is showing, outlives recompositions
    // even though the state object around it is rebuilt.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
    val state = CartOrderTypeConfirmationState(
        heading = heading,
        subheading = subheading,
        primaryButtonText = primaryButtonText,
        onPrimaryButtonClicked = onPrimaryButtonClicked,
        secondaryButtonText = secondaryButtonText,
        onSecondaryButtonClicked = onSecondaryButtonClicked,
        onDismiss = onDismiss,
        snackbarHostState = snackbarHostState,
    )

    // Delegated property: reading it yields the current list of messages, and a new list triggers
    // recomposition.
    val messagesFlow by viewModel.messagesFlow.collectStateFlowWithLifecycle()
    // Locale.ROOT makes the upper-casing independent of the device locale, so the action label's
    // letters don't change per region.
    val dismissText = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    // Keyed on the list itself: every new list cancels the running effect and walks the whole
    // current list again from its start.
    LaunchedEffect(messagesFlow) {
        // Surfaces error messages through the sheet's snackbar.
        messagesFlow.forEach { message ->
            if (message is ErrorStateMessage) {
                // showSnackbar suspends until the snackbar is dismissed or its action is tapped,
                // so messages appear one at a time in list order.
                state.snackbarHostState.showSnackbar(message = message.message, actionLabel = dismissText)
            }
        }
    }

    ConfirmationContent(state = state)
}

@Composable
private fun ConfirmationContent(
    state: CartOrderTypeConfirmationState,
    modifier: Modifier = Modifier,
) {
    // Box lets the snackbar host overlay the column, and the interop connection lets this scroll
    // take part in nested scrolling with a View-based host.
    Box(
        modifier = modifier
            .sheetDecoration()
            .clip(SheetShape)
            .background(LocalAppColors.current.background)
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        // Scrolls when the texts and buttons are taller than the space the sheet gives them.
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .verticalScroll(rememberScrollState())
                .spacingPadding(Spacing.Edge, Spacing.Section, Spacing.Button, Spacing.Button),
        ) {
            // Decorative handle: a null content description keeps it out of accessibility
            // services.
            Image(
                painter = resourcePainter(R.drawable.ic_pull_tab, 0),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .spacingPadding(Spacing.Edge),
            )
            PaddedSpacer(Spacing.Section)
            Text(
                text = state.heading,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.heading,
            )
            PaddedSpacer(Spacing.Title)
            Text(
                text = state.subheading,
                modifier = Modifier
                    .fillMaxWidth()
                    .spacingPaddingSymmetric(Spacing.Body),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            PaddedSpacer(Spacing.Section)
            // The confirming action, which launches the switch in the view model's scope.
            ContentBlock(text = state.primaryButtonText, callback = state.onPrimaryButtonClicked)
            PaddedSpacer(Spacing.Button)
            ActionTextButton(state.secondaryButtonText, state.onSecondaryButtonClicked)
        }
        // Declared after the column so it draws on top of it, pinned to the bottom center of the
        // sheet.
        SnackbarHost(
            hostState = state.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            // Renders the host's current snackbar data, including the upper-cased dismiss label as
            // its action.
            Snackbar(it)
        }
    }
}
