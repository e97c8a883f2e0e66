/*
 * Builds the dashboard's Compose pieces: a toolbar surface padded below the status bar, a tappable
 * order status card, a row that pairs a two-option toggle with a tappable location summary, a
 * promo dialog wrapper, and a mapping from delivery mode to heading text and icon. Each composable
 * draws only from the model or state passed in. Taps are reported through the lambdas that those
 * models carry, so no composable keeps state of its own beyond remembered interaction sources.
 * getServiceTypeLabel returns the same heading type that ServiceTypeRow reads from
 * location.heading, though this file never links the two. Colors and type come from the theme's
 * composition locals or from dqColors() and dqTypography().
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selnonex.dairyqueen.production.R
import app.compose.action.ToggleGroup
import app.compose.action.ToggleButtonModel
import app.components.DqSpacer
import app.cart3.DeliveryMode
import app.dialog.DialogContent
import app.location2.DashboardLocationToolbarHeadingState
import app.location2.LocationWithDispatch
import app.location2.ModelContent
import app.toolbar.ToolbarContent
import app.ui.dispatch.PromoDialogBody
import app.ui.dispatch.PromoUiState
import kotlinx.collections.immutable.persistentListOf
import theme.LocalDqColors
import theme.LocalDqTypography
import theme.Space0Point5
import theme.Space1
import theme.Space1Point5
import theme.Space2
import theme.Space3

/**
 * The composables are members of one object, so callers reach them as
 * DashboardScreens.ScreenBackground, DashboardScreens.OrderStatusCard and so on.
 */
object DashboardScreens {
    @Composable
    fun ScreenBackground(
        md: SecondaryPromoDialog
    ) {
        // The status bar inset padding sits on the surface's own modifier, so the surface's color
        // and its 2 dp shadow start below the system status bar instead of behind it.
        val colors = LocalDqColors.current
        Surface(
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
            color = colors.toolbarBackground,
            shadowElevation = 2.dp
        ) {
            // All toolbar content comes from the passed md model; this wrapper adds only the
            // background, the elevation and the inset handling.
            ToolbarContent(md)
        }
    }

    @Composable
    fun OrderStatusCard(
        model: ModelContent,
        modifier: Modifier = Modifier
    ) {
        // Remembered so that one interaction source survives recompositions; creating a new one on
        // each pass would lose press and ripple state partway through a touch.
        val interactionSource = remember { MutableInteractionSource() }
        // The whole column acts as a single button: a tap anywhere calls model.onClick, and the
        // semantics block gives that button the heading label as its content description.
        Column(
            modifier = modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = dqColors().ripple),
                    role = Role.Button,
                    onClick = model.onClick
                )
                .spacingPadding(Space3)
                .semantics { contentDescription = model.heading.label },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = model.heading.label,
                color = dqColors().textPrimary,
                style = dqTypography().headline
            )
            DqSpacer(height = Space1)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Status dot: open and closed states use different tints
                val statusTint = if (model.isOpen) {
                    dqColors().statusOpen
                } else {
                    dqColors().statusClosed
                }
                // Both states use the same drawable, and only the tint from isOpen tells them
                // apart; the null contentDescription keeps the dot out of accessibility output.
                Icon(
                    painter = painterResource(R.drawable.ic_circle_green),
                    contentDescription = null,
                    tint = statusTint
                )
                DqSpacer(width = Space1Point5)
                Text(
                    text = model.subtitle,
                    color = dqColors().textSecondary,
                    style = dqTypography().body
                )
                DqSpacer(width = Space1)
                // This expand glyph is decorative, with no description and no click handler of its
                // own, so a tap on it is handled by the enclosing column.
                Icon(
                    painter = painterResource(R.drawable.ic_expand),
                    contentDescription = null,
                    tint = dqColors().textSecondary
                )
            }
        }
    }

    @Composable
    fun ServiceTypeRow(
        location: LocationWithDispatch,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DqSpacer(width = Space2)
            val heading = location.heading
            // selectedIndex is 0 for the first label and 1 for the second, following
            // isSecondToggleSelected. onSelect forwards the tapped index unchanged, so
            // location.onToggle receives 0 or 1 in the same order as the items list. Intrinsic min
            // width and height size the group to its content rather than to the space it is
            // offered.
            ToggleGroup(
                modifier = Modifier.width(IntrinsicSize.Min).height(IntrinsicSize.Min),
                items = persistentListOf(
                    ToggleButtonModel(null, location.firstToggleLabel),
                    ToggleButtonModel(null, location.secondToggleLabel)
                ),
                selectedIndex = if (location.isSecondToggleSelected) 1 else 0,
                onSelect = { location.onToggle(it) }
            )
            // weight(1f) gives this column all the width left after the toggle group and the two
            // spacers, so the toggle keeps its intrinsic size and this block shrinks on narrow
            // screens. A tap anywhere in the column calls location.onClick, and the location name
            // becomes its description.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = LocalDqColors.current.ripple),
                        role = Role.Button,
                        onClick = location.onClick
                    )
                    .spacingPadding(Space1Point5)
                    .semantics { contentDescription = location.locationName },
                verticalArrangement = spacedBy(Space1),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = spacedBy(Space1),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(heading.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalDqColors.current.textPrimary
                    )
                    // The label is aligned to the row's bottom while the 16 dp icon sits at the
                    // top, so a short label rests level with the lower edge of the icon.
                    Text(
                        text = heading.label,
                        modifier = Modifier.align(Alignment.Bottom),
                        color = LocalDqColors.current.textPrimary,
                        style = LocalDqTypography.current.label
                    )
                }
                Row(
                    horizontalArrangement = spacedBy(Space0Point5),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets the name take at most the space left after the
                    // expand icon without stretching when the name is short. A long name is cut to
                    // one line with an ellipsis, so the icon is never pushed out of the row.
                    Text(
                        text = location.locationName,
                        modifier = Modifier.weight(1f, fill = false),
                        color = LocalDqColors.current.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalDqTypography.current.body
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_expand),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = LocalDqColors.current.textSecondary
                    )
                }
            }
            DqSpacer(width = Space1)
        }
    }

    @Composable
    fun DialogText(
        state: PromoUiState,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        dismissLabel: String = stringResource(R.string.widget_dismiss)
    ) {
        // The effect is keyed on state, so it restarts whenever a state that is not equal to the
        // previous one arrives, and it calls onDismiss once for each such state that is marked
        // dismissed. Recompositions that pass an equal state do not trigger it again.
        LaunchedEffect(state) {
            if (state.isDismissed) {
                onDismiss()
            }
        }
        // The same onDismiss is passed to the dialog frame, so a dismissal by the user and a state
        // flagged as dismissed both end in the one callback.
        DialogContent(
            dismissLabel,
            onDismiss,
            modifier
        ) {
            PromoDialogBody(state)
        }
    }

    /**
     * Marked composable because stringResource reads resources from the composition; the returned
     * labels follow locale changes on recomposition.
     */
    @Composable
    fun getServiceTypeLabel(
        deliveryMode: DeliveryMode
    ): DashboardLocationToolbarHeadingState {
        // The when is the return value, so it must cover every DeliveryMode, and a new mode will
        // not compile until it has a branch here. Each branch pairs a string resource with a
        // drawable id; for example, Delivery gives the dashboard_deliver_to text with the
        // ic_delivery_bag icon.
        return when (deliveryMode) {
            DeliveryMode.Pickup -> {
                DashboardLocationToolbarHeadingState(
                    stringResource(R.string.dashboard_pickup_from),
                    R.drawable.ic_pickup_inside
                )
            }
            DeliveryMode.Elvetro -> {
                DashboardLocationToolbarHeadingState(
                    stringResource(R.string.dashboard_elvetro_from),
                    R.drawable.ic_pickup_elvetro
                )
            }
            DeliveryMode.DriveThru -> {
                DashboardLocationToolbarHeadingState(
                    stringResource(R.string.dashboard_drive_thru_from),
                    R.drawable.ic_pickup_drive_thru
                )
            }
            DeliveryMode.DineIn -> {
                DashboardLocationToolbarHeadingState(
                    stringResource(R.string.dashboard_dine_in_from),
                    R.drawable.ic_dine_in
                )
            }
            DeliveryMode.Delivery -> {
                DashboardLocationToolbarHeadingState(
                    stringResource(R.string.dashboard_deliver_to),
                    R.drawable.ic_delivery_bag
                )
            }
        }
    }
}
