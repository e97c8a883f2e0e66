/*
 * Renders the recent-orders screen from a view model's state. RecentOrdersContent collects that
 * state, and only when it is a LoadedState does toViewState turn it into one of three
 * RecentOrdersView variants: signed out, no orders, or a list of orders. RecentOrdersScaffold puts
 * the result under a close bar, and StateContent chooses which prompt or list to draw. For each
 * order, toViewState works out a heading, a date, a status text with its colour, and either a
 * track or a reorder action. RecentOrderListItem lays these out as a card. The points-history
 * prompt is shared by the empty and list variants and is drawn only when showRewardsBalance is
 * true.
 */
package app.orders2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.ui.LinkButton
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.components.toDispatchState
import app.cart3.DeliveryMode
import app.designsystem.AppTheme
import app.designsystem.padding
import app.designsystem.spacedBy
import app.dispatch.ActiveDispatchStatus
import app.dispatch.DispatchState
import app.parcel.JobStatus
import app.recentorders.LoadedState
import app.recentorders.RecentOrdersViewModel
import app.scaffold.CloseTopBar
import app.scaffold.ScreenScaffold
import app.theme.CardHeaderShape
import app.theme.CardShape
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.Spacing
import app.ui.PaddedSpacer
import com.selnonex.dairyqueen.production.R
import java.time.format.DateTimeFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Common supertype of the screen states that toViewState returns and StateContent branches on.
 * Being sealed, it can only be subclassed within this package and module.
 */
sealed class RecentOrdersView

/**
 * Draws one order as a shadowed card with five parts in order: a header with a pin icon and the
 * heading, a row with the date and the animated status, the item names, a divider, and a row with
 * the receipt link and the action button. All text, colours and callbacks come precomputed in
 * viewState, so this function makes no decisions except which button to use.
 */
@Composable
internal fun RecentOrderListItem(
    viewState: RecentOrderListItemViewState,
    modifier: Modifier = Modifier
) {
    // Read once so the action row's when and its button arguments all use the same object.
    val actionState = viewState.orderActionState
    Column(
        modifier = modifier
            .shadow(elevation = 2.dp, shape = CardShape)
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, CardShape)
    ) {
        // The header has its own shape and background, drawn over the card background, so the top
        // of the card gets a separate colour band.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.cardHeaderBackground, CardHeaderShape)
                .padding(Spacing.Large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_pin),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = AppTheme.colors.iconTint
            )
            // Held to one ellipsized line so a long delivery-mode and store heading cannot push
            // the header taller.
            Text(
                text = viewState.orderHeading,
                modifier = Modifier.padding(end = Spacing.Medium),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Large, vertical = Spacing.Medium)
        ) {
            // The date text already ends in a separator, added by toViewState, so it reads as
            // "date | status" next to the status text.
            Text(
                text = viewState.orderDate,
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.label
            )
            PaddedSpacer(width = Spacing.XSmall)
            // When orderStatusState changes to a different value, for example from the
            // order-received text to delivery in progress, the new text and colour fade in over
            // the old one instead of switching at once.
            Crossfade(
                targetState = viewState.orderStatusState,
                label = "Order Status Crossfade"
            ) { statusState ->
                Text(
                    text = statusState.orderStatusText,
                    color = statusState.orderStatusTextColor
                )
            }
        }
        // Item names arrive as one comma-joined string, and anything past two lines is ellipsized.
        Text(
            text = viewState.orderItems,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Large, vertical = Spacing.Medium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body
        )
        // The divider's padding sets its inset from the card edges and the space above and below
        // it.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.Large, vertical = Spacing.Medium),
            color = AppTheme.colors.divider
        )
        // Only start and top padding here. The bottom spacing of the card comes from the action
        // button's own bottom padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Spacing.XSmall, top = Spacing.Medium)
        ) {
            // Opens the receipt for this card's order through the callback bound to its orderId in
            // toViewState.
            LinkButton(
                text = viewState.viewReceiptButtonText,
                onClick = viewState.onClickViewReceipt,
                modifier = Modifier.padding(end = Spacing.Small)
            )
            // The weight takes all the width left in the row, which pushes the action button to
            // the far right whatever the link's width.
            PaddedSpacer(modifier = Modifier.weight(1f))
            // FILLED maps to the primary button (track) and OUTLINED to the secondary one
            // (reorder). The text is uppercased here, so the view state keeps it in resource
            // casing. The when has no else, so any new ButtonStyle needs its own branch here.
            when (actionState.buttonStyle) {
                ButtonStyle.FILLED -> PrimaryButton(
                    text = actionState.buttonText.uppercase(),
                    onClick = actionState.onClick,
                    modifier = Modifier.padding(bottom = Spacing.Large)
                )

                ButtonStyle.OUTLINED -> SecondaryButton(
                    text = actionState.buttonText.uppercase(),
                    onClick = actionState.onClick,
                    modifier = Modifier.padding(bottom = Spacing.Large)
                )
            }
        }
    }
}

/**
 * Centred artwork, an uppercased heading and a centred subtitle in secondary colour, used when a
 * signed-in user has no orders.
 */
@Composable
fun EmptyState(
    heading: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // Arrangement.Center and CenterHorizontally centre the children within whatever space the
    // caller's modifier gives this column.
    Column(
        modifier = modifier.padding(horizontal = Spacing.Large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_recent_orders_empty_rebrand),
            contentDescription = null
        )
        PaddedSpacer(Spacing.Large)
        Text(
            text = heading.uppercase(),
            style = LocalAppTypography.current.headline
        )
        PaddedSpacer(Spacing.Large)
        Text(
            text = subtitle,
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.subtitle
        )
    }
}

/**
 * Emits every item directly in a plain Column with large gaps between cards. Scrolling comes from
 * the verticalScroll column in StateContent that contains this one.
 */
@Composable
internal fun OrderList(recentOrders: ImmutableList<RecentOrderListItemViewState>) {
    Column(verticalArrangement = spacedBy(Spacing.Large)) {
        for (order in recentOrders) {
            RecentOrderListItem(order)
        }
    }
}

/**
 * Same layout as EmptyState, with a primary button added whose label and click handler are
 * supplied by the caller.
 */
@Composable
fun SignInPrompt(
    heading: String,
    subtitle: String,
    signInSignUpButtonText: String,
    onSignInClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = Spacing.Large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_recent_orders_empty_rebrand),
            contentDescription = null
        )
        PaddedSpacer(Spacing.Large)
        Text(
            text = heading.uppercase(),
            style = LocalAppTypography.current.headline
        )
        PaddedSpacer(Spacing.Large)
        Text(
            text = subtitle,
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.subtitle
        )
        PaddedSpacer(Spacing.Large)
        PrimaryButton(
            text = signInSignUpButtonText,
            onClick = onSignInClicked
        )
    }
}

/**
 * Layout like EmptyState, but with no image, filling the width, and ending in a secondary button.
 * It is placed below the empty state or the order list.
 */
@Composable
fun PointsHistoryPrompt(
    heading: String,
    subtitle: String,
    pointsHistoryButtonText: String,
    onPointsHistoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(horizontal = Spacing.Large)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = heading.uppercase(),
            style = LocalAppTypography.current.headline
        )
        PaddedSpacer(Spacing.Large)
        Text(
            text = subtitle,
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.subtitle
        )
        PaddedSpacer(Spacing.Large)
        SecondaryButton(
            text = pointsHistoryButtonText,
            onClick = onPointsHistoryClick
        )
    }
}

/**
 * Entry point for the screen. Navigation is left to the caller's callbacks: receipt, track and
 * reorder receive an order id, while sign-in, points history and close take no arguments.
 */
@Composable
fun RecentOrdersContent(
    viewModel: RecentOrdersViewModel,
    onClickViewReceipt: (String) -> Unit,
    onTrackOrderSelected: (String) -> Unit,
    onReorderSelected: (String) -> Unit,
    onSignInClicked: () -> Unit,
    onPointsHistoryClicked: () -> Unit,
    onCloseClicked: () -> Unit,
    showRewardsBalance: Boolean
) {
    // Collects the view model's state only while the lifecycle is at least STARTED, and recomposes
    // this function on each new value.
    val section = viewModel.state.collectAsStateWithLifecycle().value
    // Animates between successive state values. Only a LoadedState target draws anything, so for
    // any other value the animated area is empty and no close bar is shown either.
    AnimatedContent(targetState = section, label = "orders_content") { targetState ->
        if (targetState is LoadedState) {
            // toViewState is called inside the content lambda because it is composable (it reads
            // string resources and theme colours). It is therefore rebuilt on every recomposition
            // of this content.
            RecentOrdersScaffold(
                viewState = toViewState(
                    state = targetState,
                    onClickViewReceipt = onClickViewReceipt,
                    onClickTrackOrder = onTrackOrderSelected,
                    onClickReorder = onReorderSelected,
                    onSignInClicked = onSignInClicked,
                    showRewardsBalance = showRewardsBalance,
                    onPointsHistoryClicked = onPointsHistoryClicked
                ),
                onBack = onCloseClicked
            )
        }
    }
}

/**
 * Frames the chosen view state in the screen scaffold, with a close-only top bar whose click calls
 * onBack.
 */
@Composable
fun RecentOrdersScaffold(
    viewState: RecentOrdersView,
    onBack: () -> Unit
) {
    // systemBarsPadding insets the whole scaffold so neither the top bar nor the content draws
    // under the status or navigation bars.
    ScreenScaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            CloseTopBar(onClose = onBack)
        },
        content = {
            StateContent(viewState)
        }
    )
}

/**
 * Puts the variant's content in one vertically scrolling column, so long order lists and the
 * prompts below them scroll together.
 */
@Composable
fun StateContent(viewState: RecentOrdersView) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Used as a statement, so the when does not need to be exhaustive; a RecentOrdersView
        // subclass not listed here would draw nothing.
        when (viewState) {
            is LoggedOutState -> SignInPrompt(
                heading = viewState.heading,
                subtitle = viewState.subtitle,
                signInSignUpButtonText = viewState.signInSignUpButtonText,
                onSignInClicked = viewState.onSignInClicked
            )

            is NoRecentOrdersState -> {
                // Shown when the user is signed in but has no orders; the points prompt may follow
                // below it.
                EmptyState(heading = viewState.heading, subtitle = viewState.subtitle)
                // Same conditional block as in the list branch: a spacer and the points prompt,
                // added only when showPointsHistory is true.
                viewState.pointsHistoryState.let {
                    if (it.showPointsHistory) {
                        PaddedSpacer(Spacing.XLarge)
                        PointsHistoryPrompt(
                            heading = it.heading,
                            subtitle = it.subtitle,
                            pointsHistoryButtonText = it.pointsHistoryButtonText,
                            onPointsHistoryClick = it.onPointsHistoryClick
                        )
                    }
                }
            }

            is RecentOrdersState -> {
                // The cards come first, then a centred caption from a string resource describing
                // how many recent orders are listed.
                OrderList(viewState.recentOrders)
                PaddedSpacer(Spacing.Medium)
                Text(
                    text = stringResource(R.string.recent_orders_last_5_orders),
                    modifier = Modifier
                        .padding(horizontal = Spacing.Large)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.caption
                )
                // Same rule as the empty branch. With showRewardsBalance false, nothing is added
                // after the caption.
                viewState.pointsHistoryState.let {
                    if (it.showPointsHistory) {
                        PaddedSpacer(Spacing.XLarge)
                        PointsHistoryPrompt(
                            heading = it.heading,
                            subtitle = it.subtitle,
                            pointsHistoryButtonText = it.pointsHistoryButtonText,
                            onPointsHistoryClick = it.onPointsHistoryClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Maps a loaded state into a screen variant. The user is checked first, then whether any orders
 * exist, and only then is each order summary mapped to a card state. Status and action both depend
 * on the order's JobStatus. For in-progress dispatch orders they also depend on whether the order
 * is the summary's in-progress order and on its dispatch status.
 */
@Composable
internal fun toViewState(
    state: LoadedState,
    onClickViewReceipt: (String) -> Unit,
    onClickTrackOrder: (String) -> Unit,
    onClickReorder: (String) -> Unit,
    onSignInClicked: () -> Unit,
    showRewardsBalance: Boolean,
    onPointsHistoryClicked: () -> Unit
): RecentOrdersView =
    with(state) {
        // Built before the branch so the empty and list variants get the same prompt. Its heading
        // is uppercased here, while PointsHistoryPrompt uppercases its heading again when drawing.
        val pointsHistoryState = PointsHistoryState(
            showPointsHistory = showRewardsBalance,
            heading = stringResource(R.string.recent_orders_looking_for_your_points_history).uppercase(),
            subtitle = stringResource(R.string.recent_orders_view_your_last_10_points_transactions),
            pointsHistoryButtonText = stringResource(R.string.recent_orders_view_reward_history),
            onPointsHistoryClick = onPointsHistoryClicked
        )
        // Branch order matters. A null user yields the signed-out prompt even if recentOrders is
        // not empty, and the empty check runs only for signed-in users.
        when {
            user == null -> LoggedOutState(
                heading = stringResource(R.string.recent_orders_empty),
                subtitle = stringResource(R.string.recent_orders_sign_in),
                signInSignUpButtonText = stringResource(R.string.recent_orders_sign_in_btn),
                onSignInClicked = onSignInClicked
            )

            recentOrders.isEmpty() -> NoRecentOrdersState(
                heading = stringResource(R.string.recent_orders_empty),
                subtitle = stringResource(R.string.recent_orders_empty_subtitle),
                pointsHistoryState = pointsHistoryState
            )

            else -> RecentOrdersState(
                recentOrders = recentOrders.map { summary ->
                    summary.run {
                        // Used as an expression over the enum with no else, so adding a
                        // DeliveryMode constant stops this from compiling until a label is added
                        // here.
                        val deliveryModeText = when (order.deliveryMode) {
                            DeliveryMode.PICKUP_INSIDE -> stringResource(R.string.cart_pickup_inside)
                            DeliveryMode.ELVETRO -> stringResource(R.string.cart_elvetro_pickup)
                            DeliveryMode.DRIVE_THRU -> stringResource(R.string.cart_drive_thru)
                            DeliveryMode.DINE_IN -> stringResource(R.string.cart_dine_in)
                            DeliveryMode.DISPATCH -> stringResource(R.string.recent_orders_delivering_from)
                        }
                        // Formats readyTime as month/day/year with a trailing " |". readyTime must
                        // carry year, month and day fields; a temporal type without them makes
                        // format throw.
                        val orderDate =
                            DateTimeFormatter.ofPattern("MM/dd/yyyy").format(order.readyTime) + " |"
                        // Terminal and scheduled jobs map straight to a fixed text and colour.
                        // Only IN_PROGRESS looks at dispatch details.
                        val orderStatusState = when (order.status) {
                            JobStatus.COMPLETED -> OrderStatusState(
                                stringResource(R.string.recent_orders_completed),
                                LocalAppColors.current.secondaryText
                            )

                            JobStatus.CANCELED -> OrderStatusState(
                                stringResource(R.string.recent_orders_canceled),
                                LocalAppColors.current.statusCanceled
                            )

                            JobStatus.SCHEDULED -> OrderStatusState(
                                stringResource(R.string.recent_orders_scheduled),
                                LocalAppColors.current.statusScheduled
                            )

                            // Cases are tried in order: a dispatch order that was delivered, then
                            // the current dispatch order described by its dispatch status, and
                            // otherwise a plain in-progress label.
                            JobStatus.IN_PROGRESS -> when {
                                order.isDispatch && wasDelivered -> OrderStatusState(
                                    stringResource(R.string.recent_orders_delivered),
                                    LocalAppColors.current.statusActive
                                )

                                // Matches only when this order is the summary's in-progress order.
                                // With no dispatch status it falls back to the plain in-progress
                                // label.
                                order.isDispatch && inProgressOrder?.orderId == order.orderId ->
                                    when (dispatchOrderStatus?.let { toDispatchState(it) }) {
                                        null -> OrderStatusState(
                                            stringResource(R.string.recent_orders_in_progress),
                                            LocalAppColors.current.statusActive
                                        )

                                        // Pending and Received share one "order received" label.
                                        DispatchState.Pending, DispatchState.Received -> OrderStatusState(
                                            stringResource(R.string.recent_orders_order_received),
                                            LocalAppColors.current.statusActive
                                        )

                                        DispatchState.PickupInProgress -> OrderStatusState(
                                            stringResource(R.string.recent_orders_pickup_in_progress),
                                            LocalAppColors.current.statusActive
                                        )

                                        DispatchState.DeliveryInProgress -> OrderStatusState(
                                            stringResource(R.string.recent_orders_delivery_in_progress),
                                            LocalAppColors.current.statusActive
                                        )

                                        DispatchState.Delivered -> OrderStatusState(
                                            stringResource(R.string.recent_orders_delivered),
                                            LocalAppColors.current.statusActive
                                        )

                                        // A cancelled dispatch shows the cancelled text and colour
                                        // even though the job status is still IN_PROGRESS.
                                        DispatchState.Canceled -> OrderStatusState(
                                            stringResource(R.string.recent_orders_canceled),
                                            LocalAppColors.current.statusCanceled
                                        )

                                        DispatchState.Scheduled -> OrderStatusState(
                                            stringResource(R.string.recent_orders_scheduled),
                                            LocalAppColors.current.statusScheduled
                                        )
                                    }

                                else -> OrderStatusState(
                                    stringResource(R.string.recent_orders_in_progress),
                                    LocalAppColors.current.statusActive
                                )
                            }
                        }
                        // Completed and cancelled orders offer reorder as an outlined button, and
                        // scheduled ones offer tracking as a filled button. In-progress orders go
                        // on to the dispatch rules below.
                        val orderActionState = when (order.status) {
                            JobStatus.COMPLETED, JobStatus.CANCELED -> OrderActionState(
                                onClick = { onClickReorder(order.orderId) },
                                buttonText = stringResource(R.string.recent_orders_order_again),
                                buttonStyle = ButtonStyle.OUTLINED
                            )

                            JobStatus.SCHEDULED -> OrderActionState(
                                onClick = { onClickTrackOrder(order.orderId) },
                                buttonText = stringResource(R.string.recent_orders_track_order),
                                buttonStyle = ButtonStyle.FILLED
                            )

                            JobStatus.IN_PROGRESS -> {
                                val isDispatch = order.isDispatch
                                // Delivery in progress, pickup in progress, scheduled and pending
                                // count as active. Any other result counts as active only when the
                                // raw status is an ActiveDispatchStatus.
                                val isActive = when (toDispatchState(dispatchOrderStatus)) {
                                    DispatchState.DeliveryInProgress,
                                    DispatchState.PickupInProgress,
                                    DispatchState.Scheduled,
                                    DispatchState.Pending -> true

                                    else -> dispatchOrderStatus is ActiveDispatchStatus
                                }
                                // Same test the status branch uses, so the card that shows a live
                                // dispatch status is also the one that can offer tracking.
                                val isCurrentOrder =
                                    order.isDispatch && inProgressOrder?.orderId == order.orderId
                                // A dispatch order can only be tracked while it is the current order and its dispatch is active.
                                if (!isDispatch || (dispatchOrderStatus != null && isCurrentOrder && isActive)) {
                                    // Examples: a non-dispatch in-progress order always gets
                                    // Track. A dispatch order that is not the current one, or has
                                    // no dispatch status, gets Order Again instead.
                                    OrderActionState(
                                        onClick = { onClickTrackOrder(order.orderId) },
                                        buttonText = stringResource(R.string.recent_orders_track_order),
                                        buttonStyle = ButtonStyle.FILLED
                                    )
                                } else {
                                    OrderActionState(
                                        onClick = { onClickReorder(order.orderId) },
                                        buttonText = stringResource(R.string.recent_orders_order_again),
                                        buttonStyle = ButtonStyle.OUTLINED
                                    )
                                }
                            }
                        }
                        // The heading joins the delivery label and store name with ": ". Item
                        // names are joined with ", ", so items named A and B give "A, B". Both
                        // callbacks capture this order's orderId.
                        RecentOrderListItemViewState(
                            orderHeading = "$deliveryModeText: ${order.storeName}",
                            orderDate = orderDate,
                            orderStatusState = orderStatusState,
                            orderItems = order.items.joinToString(", ") { it.name },
                            orderActionState = orderActionState,
                            onClickViewReceipt = { onClickViewReceipt(order.orderId) },
                            viewReceiptButtonText = stringResource(R.string.recent_orders_view_receipt)
                        )
                    }
                }.toImmutableList(),
                pointsHistoryState = pointsHistoryState
            )
        }
    }
