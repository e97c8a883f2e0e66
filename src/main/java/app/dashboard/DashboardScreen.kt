/*
 * Builds the dashboard's UI state from view-model flows and draws it with Compose. DashboardScreen
 * reads the store selection, user, loyalty points, promotions, distance flag, active order, and
 * the recent and favorite order flows. It turns each into a small state object (header, far-away
 * banner, user card, promo carousel, order status card, tabs), bundles them into DashboardState
 * and passes that to DashboardLayout. DashboardLayout puts the tabs in a bottom sheet and overlays
 * the order status banner and snackbar host at the bottom. Two effects turn pending event lists
 * into snackbars and report each event back as handled. rememberDashboardTabs owns the three-page
 * pager and reports every page the user lands on.
 */
package app.dashboard

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.arrival.ArrivalConfirmed
import app.arrival.ArrivalInProgress
import app.arrival.ArrivalPickedUp
import app.arrival.ArrivalPlaced
import app.arrival.ArrivalReceived
import app.arrival.CustomerArrived
import app.common.AppTextButton
import app.common.DashboardBottomSheet
import app.common.collectLifecycleState
import app.common.deliveryStateOf
import app.dashboard.header.NoStoreHeaderState
import app.dashboard.header.OrderMethodHeaderState
import app.dashboard.header.SelectLocationPrompt
import app.dashboard.header.SelectedStoreHeaderState
import app.delivery.DeliveryState
import app.delivery.TrackedDelivery
import app.delivery.UntrackedDelivery
import app.designsystem.AppShapes
import app.designsystem.LocalAppColors
import app.designsystem.LocalAppTypography
import app.designsystem.SpacingMedium
import app.designsystem.SpacingSmall
import app.dialogs.AppDialog
import app.favoriteorders.EmptyFavorites
import app.favoriteorders.FavoriteOrderCardState
import app.favoriteorders.FavoriteOrdersContent
import app.favoriteorders.FavoriteOrdersEvent
import app.favoriteorders.FavoriteOrdersList
import app.favorite.orders.FavoriteOrdersState
import app.favorite.orders.FavoriteOrdersViewModel
import app.favoriteorders.LoadedFavoriteOrders
import app.favoriteorders.LoggedOutFavorites
import app.favoriteorders.rememberFavoriteOrderSheet
import app.logging.reportError
import app.ordering.HandoffMode
import app.ordering.StoreSelection
import app.cart3.TimeMode
import app.orderstatus.OrderStatus
import app.recentorders.LoadedRecentOrders
import app.dashboard.RecentOrdersState
import app.recentorders.RecentOrdersViewModel
import app.recentorders.recentOrdersListState
import app.restaurants.CalendarType
import app.scaffold.DashboardBottomSheetScaffold
import app.selection.SelectionState
import app.sheets.SheetVisibilityState
import app.sheets.createSheetState
import app.ui.HeaderState
import app.ui.collectState
import app.ui.handoffModeIcon
import app.ui.spacingPadding
import app.ui.spacingPaddingAll
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Shows the order status card only while state.visible is true and animates it in and out. The
 * NoActiveOrder case builds a state with visible false, so the card hides when no order is active.
 */
@Composable
fun OrderStatusBanner(state: OrderStatusCardState, modifier: Modifier) {
    AnimatedVisibility(visible = state.visible, modifier = modifier) {
        OrderStatusCard(state)
    }
}

/**
 * Draws the dashboard from an already built DashboardState. The tabs go in the sheet, the header
 * in the top bar, and the rest of the content behind the sheet.
 */
@Composable
fun DashboardLayout(state: DashboardState) {
    // The collapsed sheet takes a fifth of the window height.
    val peekHeight = (LocalWindowInfo.current.containerSize.height / LocalDensity.current.density * 0.2f).dp
    // The Box is padded by the status bar insets, so the scaffold and both overlays start below
    // the status bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        DashboardBottomSheetScaffold(
            sheetContent = { DashboardTabs(state.tabs) },
            topBar = { DashboardHeader(state.header) },
            sheetPeekHeight = peekHeight,
            scaffoldState = state.scaffoldState,
            content = { DashboardContent(state, peekHeight) },
        )
        // The banner and the snackbar host are both aligned to the bottom centre of the Box. The
        // snackbar host is placed later, so it draws on top of the banner when both show.
        OrderStatusBanner(state.orderStatus, Modifier.align(Alignment.BottomCenter))
        SnackbarHost(state.snackbarHostState, Modifier.align(Alignment.BottomCenter)) { data ->
            Snackbar(data)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel,
    recentOrdersViewModel: RecentOrdersViewModel,
    favoriteOrdersViewModel: FavoriteOrdersViewModel,
    actions: DashboardActions,
) {
    // Each flow value is read once per composition. A change in any of these flows recomposes this
    // function and rebuilds every state object below from the latest values.
    val storeSelectionState = viewModel.storeSelection.collectState()
    val userState = viewModel.session.user.collectState()
    val pointsState = viewModel.loyalty.points.collectLifecycleState()
    val promotionsState = viewModel.promotions.collectState()
    val isFarAwayState = viewModel.isFarAway.collectState()
    val recentOrdersState = recentOrdersViewModel.state.collectLifecycleState()
    val favoriteOrdersState = favoriteOrdersViewModel.state.collectLifecycleState()
    val activeOrderState = viewModel.activeOrder.collectState()
    val favoriteOrderToAddState = viewModel.favoriteOrderToAdd.collectLifecycleState()
    val favoriteOrdersEventsState = favoriteOrdersViewModel.events.collectLifecycleState()
    val storeSelection = storeSelectionState.value
    val activeOrder = activeOrderState.value
    val user = userState.value
    val points = pointsState.value
    val promotions = promotionsState.value
    val isFarAway = isFarAwayState.value
    val recentOrders = recentOrdersState.value
    val favoriteOrders = favoriteOrdersState.value
    val favoriteOrderToAdd = favoriteOrderToAddState.value
    val density = LocalDensity.current

    // Header
    val onPickupSelected = actions.onPickupSelected
    val onDispatchSelected = actions.onDispatchSelected
    val restaurant = storeSelection?.restaurant
    val headerState: HeaderState
    // There are three header cases. A restaurant that takes orders gets the pickup/delivery method
    // header. A restaurant that does not take orders gets a store header with open or closed
    // status. No restaurant at all gets a prompt to pick a location.
    if (restaurant != null && restaurant.isOrderingEnabled) {
        // The !! cannot throw here, because restaurant was read from storeSelection and is
        // non-null.
        val basket = storeSelection!!.basket
        val isDelivery = basket.isDelivery
        val methodLabel = stringResource(
            if (isDelivery) R.string.dashboard_deliver_to else R.string.dashboard_pickup_from
        )
        // For delivery, the destination is the formatted delivery address; otherwise it is the
        // restaurant name. If the chosen value is missing, the header shows an empty string.
        val destination = (if (isDelivery) basket.deliveryAddress?.formatted() else restaurant.name) ?: ""
        val contentDescription = stringResource(
            R.string.dashboard_order_method_content_description,
            methodLabel,
            destination,
        )
        // Tapping the header body reopens the flow that matches the current mode. Both callbacks
        // are also passed on so the header can switch modes directly.
        val onClick = if (isDelivery) onDispatchSelected else onPickupSelected
        val handoffIcon = handoffModeIcon(basket.handoffMode)
        val deliveryLabel = stringResource(R.string.dispatch_location_search_toolbar_delivery)
        val pickupLabel = stringResource(R.string.dispatch_location_search_toolbar_pickup)
        headerState = OrderMethodHeaderState(
            handoffIcon,
            destination,
            onClick,
            onPickupSelected,
            onDispatchSelected,
            pickupLabel,
            deliveryLabel,
            isDelivery,
            contentDescription,
        )
    } else if (restaurant != null) {
        val name = restaurant.name
        // Only the first BUSINESS calendar is used. Null calendars or no BUSINESS entry leave
        // businessCalendar null, and the store then shows as closed.
        val businessCalendar = restaurant.calendars?.firstOrNull { it.type == CalendarType.BUSINESS }
        val now = storeSelection!!.now
        // Both comparisons are strict. With hours of 10:00 to 22:00, a now of exactly 10:00 or
        // 22:00 matches no entry, so the store reads as closed at those instants.
        val currentHours = businessCalendar?.hours?.firstOrNull { hour ->
            now.isAfter(hour.start) && now.isBefore(hour.end)
        }
        val isOpen = currentHours != null
        val contentDescription = stringResource(
            R.string.dashboard_pickup_from_content_description,
            name ?: "",
            stringResource(if (isOpen) R.string.content_description_open else R.string.content_description_closed),
        )
        val handoffIcon = handoffModeIcon(storeSelection.basket.handoffMode)
        val storeName = name ?: ""
        val selectLocationDescription = stringResource(R.string.dashboard_select_a_location_content_description)
        headerState = SelectedStoreHeaderState(
            handoffIcon,
            storeName,
            onPickupSelected,
            isOpen,
            contentDescription,
            selectLocationDescription,
        )
    } else {
        val title = stringResource(R.string.dashboard_your_dq_store)
        val prompt = stringResource(R.string.dashboard_select_a_location)
        // With no store chosen, the prompt's click starts the pickup flow, the same as
        // onPickupSelected in the other cases.
        headerState = NoStoreHeaderState(SelectLocationPrompt(title, prompt, onPickupSelected))
    }

    // Far-away banner
    val showFarAwayBanner = isFarAway == true
    val onDismiss = actions.onDismissFarAwayBanner
    val onChangeLocationClick = actions.onChangeLocationClick
    val farAwayBannerState: FarAwayBannerState = if (showFarAwayBanner) {
        val text = stringResource(R.string.dashboard_it_looks_like_you_re_a_little_far_away_is_this_the_right_store)
        val changeLocationText = stringResource(R.string.dashboard_change_location)
        val closeText = stringResource(R.string.widget_close)
        ShownFarAwayBanner(text, changeLocationText, closeText, onChangeLocationClick, onDismiss)
    } else {
        HiddenFarAwayBanner
    }

    // User card
    val onScanClick = actions.onScanClick
    val onPointsClick = actions.onPointsClick
    val onAuthenticationAction = actions.onAuthenticationAction
    val userCardState: UserCardState = if (user != null) {
        val firstName = user.firstName
        // Points can be null before the loyalty flow emits, so 0 is shown in the greeting card and
        // in its content description.
        val pointsValue = points ?: 0
        val greeting = stringResource(R.string.dashboard_hi_s, firstName)
        val pointsText = stringResource(R.string.dashboard_d_pts, pointsValue)
        val contentDescription = stringResource(
            R.string.dashboard_user_info_card_content_description,
            firstName,
            pointsValue,
        )
        val scanContentDescription = stringResource(R.string.dashboard_scan_button_content_description)
        val scanText = stringResource(R.string.widget_scan)
        SignedInCardState(
            greeting,
            pointsText,
            contentDescription,
            scanContentDescription,
            scanText,
            onScanClick,
            onPointsClick,
        )
    } else {
        // A missing user shows the sign-in card, whose click goes to the authentication action.
        SignedOutCardState(stringResource(R.string.dashboard_sign_in_sign_up), onAuthenticationAction)
    }

    // Promotions
    val promoList = promotions?.toImmutableList()
    val promoActions = PromoActions(
        actions.onPromoPrimaryClick,
        actions.onPromoSecondaryClick,
        actions.onPromoViewed,
        actions.onOrderNowClick,
    )
    // The page is looked up with getOrNull, so an index outside the list reports nothing. While
    // the fallback card is shown, promoList is null or empty, so no view is reported. For example,
    // with three promos and page 1, onPromoViewed gets the second promo, 1 and 3.
    val onPromoPageViewed: (Int) -> Unit = { page ->
        if (promoList != null) {
            promoList.getOrNull(page)?.let { promo -> promoActions.onPromoViewed(promo, page, promoList.size) }
        }
    }
    val promoCards = promoList?.map { promo ->
        val colorHex = promo.backgroundColor
        // A blank or missing color uses the fixed fallback color. A value without a leading # gets
        // one added, so "FF0000" becomes "#FF0000" before parsing.
        val backgroundColor = if (colorHex != null && !colorHex.isBlank()) {
            val hex = if (!colorHex.startsWith("#")) "#$colorHex" else colorHex
            try {
                Color(AndroidColor.parseColor(hex))
            } catch (e: Throwable) {
                reportError(e)
                Color(0xFFE9EEF0)
            }
        } else {
            Color(0xFFE9EEF0)
        }
        val primaryText = promo.primaryButtonText
        // A button exists only when its text is present. Each button's click passes the promo it
        // belongs to.
        val primaryButton = if (primaryText == null) {
            null
        } else {
            PromoButtonState(primaryText) { promoActions.onPrimaryClick(promo) }
        }
        val secondaryText = promo.secondaryButtonText
        val secondaryButton = if (secondaryText == null) {
            null
        } else {
            PromoButtonState(secondaryText) { promoActions.onSecondaryClick(promo) }
        }
        PromoCardState(
            backgroundColor,
            promo.imageUrl,
            R.drawable.img_dashboard_promo_fallback,
            false,
            promo.label,
            promo.title,
            promo.description,
            primaryButton,
            secondaryButton,
            promo.hasDisclaimer,
        )
    }
    // Null promotions and an empty list both end up as an empty list here, which picks the
    // fallback branch below.
    val promoCardList = promoCards?.toImmutableList() ?: persistentListOf()
    val promoItems = if (promoCardList.isEmpty()) {
        // Show a generic promo when there is nothing else to show.
        val fallbackColor = LocalAppColors.current.promoFallback
        val title = stringResource(R.string.dashboard_happy_tastes_good)
        val description = stringResource(R.string.dashboard_fallback_promo_description)
        val orderNowText = stringResource(R.string.dashboard_cta_order_now)
        val orderNowButton = PromoButtonState(orderNowText, promoActions.onOrderNowClick)
        persistentListOf(
            PromoCardState(
                fallbackColor,
                R.drawable.img_dashboard_promo_fallback,
                true,
                null,
                title,
                description,
                null,
                orderNowButton,
            )
        )
    } else {
        promoCardList
    }
    // The carousel gets either the mapped promos or exactly one generic card, so it is never
    // empty.
    val promoState = PromoCarouselState(onPromoPageViewed, promoItems)

    // Active order
    val onOrderClick = actions.onOrderClick
    // Order, arrival and delivery status all come from activeOrder.tracking. A missing active
    // order or missing tracking leaves order null, which means NoActiveOrder.
    val order = activeOrder?.tracking?.order
    val arrivalStatus = activeOrder?.tracking?.arrivalStatus
    val deliveryStatus = activeOrder?.tracking?.deliveryStatus
    val orderStatus: ActiveOrderStatus = if (order == null) {
        NoActiveOrder
    } else {
        val timeMode = order.timeMode
        val status = order.status
        // An order counts as scheduled when its status is SCHEDULED, or when it is IN_PROGRESS but
        // was placed with a scheduled time mode.
        val isScheduled = status == OrderStatus.SCHEDULED ||
            (status == OrderStatus.IN_PROGRESS && timeMode == TimeMode.SCHEDULED)
        // Delivery and dine-in orders are excluded here, so an in-progress ASAP delivery order
        // falls through to the delivery check and a dine-in order to the dine-in check.
        val isAsapPickup = status == OrderStatus.IN_PROGRESS && timeMode == TimeMode.ASAP &&
            !order.isDelivery && !order.isDineIn
        // A delivery order is active when its tracked state is one of the four listed states. It
        // is also active when there is no delivery status yet, when delivery is untracked, or when
        // deliveryStateOf reports Delivered. That last case keeps a delivered order on the card.
        val isDeliveryActive = order.isDelivery && (
            (deliveryStatus is TrackedDelivery && (
                deliveryStatus.state == DeliveryState.DeliveryInProgress ||
                    deliveryStatus.state == DeliveryState.PickupInProgress ||
                    deliveryStatus.state == DeliveryState.Scheduled ||
                    deliveryStatus.state == DeliveryState.Pending
                )) ||
                deliveryStatus == null ||
                deliveryStatus is UntrackedDelivery ||
                deliveryStateOf(deliveryStatus) == DeliveryState.Delivered
            )
        // Only Placed, InProgress and CustomerArrived count as active elvetro states. A null
        // arrival status leaves the order inactive here.
        val isElvetroActive = order.isElvetro && arrivalStatus != null &&
            (arrivalStatus is ArrivalPlaced || arrivalStatus is ArrivalInProgress || arrivalStatus is CustomerArrived)
        // A dine-in order shows only while IN_PROGRESS. A scheduled dine-in order is caught
        // earlier by isScheduled.
        val isDineInActive = order.isDineIn && status == OrderStatus.IN_PROGRESS
        // The order of these checks decides overlaps. An in-progress ASAP elvetro order also
        // satisfies isAsapPickup, so it shows as a pickup, never as elvetro. A scheduled order of
        // any handoff mode shows as scheduled.
        when {
            isScheduled -> ScheduledOrderStatus(order)
            isAsapPickup -> PickupOrderStatus(order)
            isElvetroActive -> ElvetroOrderStatus(order, arrivalStatus)
            // An in-progress ASAP delivery order fails isAsapPickup because isDelivery is true, so
            // it reaches this branch.
            isDeliveryActive -> DeliveryOrderStatus(order, deliveryStatus)
            isDineInActive -> DineInOrderStatus(order)
            else -> NoActiveOrder
        }
    }
    // The time text is empty when no pickup time is known.
    val pickupTime = activeOrder?.pickupTime
    val handoffMode = order?.handoffMode
    val timeText = if (pickupTime == null) {
        ""
    } else {
        val time = pickupTime.time
        val day = pickupTime.day
        // Dine-in always uses the today template with the ASAP text, whatever the day. Other modes
        // use the template only for today. For any other day the text is just time then day; for
        // example, time "5:30 PM" on day "Fri" gives "5:30 PM, Fri".
        if (handoffMode == HandoffMode.DINE_IN) {
            stringResource(R.string.dashboard_today_s_no_comma, "$day, ${stringResource(R.string.cart_asap)}")
        } else if (pickupTime.isToday) {
            stringResource(R.string.dashboard_today_s_no_comma, "$day, $time")
        } else {
            "$time, $day"
        }
    }
    // Each active status maps to a label, a label color and a title, with a click that opens that
    // order. Only NoActiveOrder gives a hidden card with empty texts and a no-op click.
    val orderStatusCard: OrderStatusCardState = when (orderStatus) {
        is ScheduledOrderStatus -> {
            val label = OrderStatusLabel(
                stringResource(R.string.recent_orders_scheduled),
                LocalAppColors.current.inactive,
            )
            val title = stringResource(R.string.dashboard_scheduled_pickup_time)
            OrderStatusCardState(true, label, title, timeText) { onOrderClick(orderStatus.order) }
        }
        is PickupOrderStatus -> {
            val label = OrderStatusLabel(
                stringResource(R.string.recent_orders_in_progress),
                LocalAppColors.current.success,
            )
            val title = stringResource(R.string.dashboard_estimated_pickup_time)
            OrderStatusCardState(true, label, title, timeText) { onOrderClick(orderStatus.order) }
        }
        is ElvetroOrderStatus -> {
            // The label also covers Received, Confirmed, PickedUp and null, even though
            // isElvetroActive only lets Placed, InProgress and CustomerArrived through. Received
            // and Confirmed share the placed label, and PickedUp shares the arrived label.
            val label = when (orderStatus.arrivalStatus) {
                is ArrivalPlaced, is ArrivalReceived, is ArrivalConfirmed, null -> OrderStatusLabel(
                    stringResource(R.string.dashboard_order_placed),
                    LocalAppColors.current.primary,
                )
                is ArrivalInProgress -> OrderStatusLabel(
                    stringResource(R.string.dashboard_in_progress),
                    LocalAppColors.current.success,
                )
                is CustomerArrived, is ArrivalPickedUp -> OrderStatusLabel(
                    stringResource(R.string.dashboard_arrived),
                    LocalAppColors.current.success,
                )
            }
            val title = stringResource(R.string.dashboard_estimated_pickup_time)
            OrderStatusCardState(true, label, title, timeText) { onOrderClick(orderStatus.order) }
        }
        is DeliveryOrderStatus -> {
            // The label comes from deliveryStateOf, not the raw status. Pending and Confirmed both
            // read as order received, and only Canceled uses the inactive color.
            val label = when (deliveryStateOf(orderStatus.deliveryStatus)) {
                DeliveryState.Canceled -> OrderStatusLabel(
                    stringResource(R.string.dashboard_canceled),
                    LocalAppColors.current.inactive,
                )
                DeliveryState.Delivered -> OrderStatusLabel(
                    stringResource(R.string.dashboard_order_delivered),
                    LocalAppColors.current.success,
                )
                DeliveryState.DeliveryInProgress -> OrderStatusLabel(
                    stringResource(R.string.dashboard_delivery_in_progress),
                    LocalAppColors.current.success,
                )
                DeliveryState.Pending, DeliveryState.Confirmed -> OrderStatusLabel(
                    stringResource(R.string.dashboard_order_received),
                    LocalAppColors.current.primary,
                )
                DeliveryState.PickupInProgress -> OrderStatusLabel(
                    stringResource(R.string.dashboard_pickup_in_progress),
                    LocalAppColors.current.success,
                )
                DeliveryState.Scheduled -> OrderStatusLabel(
                    stringResource(R.string.dashboard_scheduled),
                    LocalAppColors.current.primary,
                )
            }
            val title = stringResource(R.string.dashboard_estimated_delivery_time)
            OrderStatusCardState(true, label, title, timeText) { onOrderClick(orderStatus.order) }
        }
        is DineInOrderStatus -> {
            val label = OrderStatusLabel(
                stringResource(R.string.recent_orders_in_progress),
                LocalAppColors.current.success,
            )
            val title = stringResource(R.string.dashboard_estimated_dine_in_time)
            OrderStatusCardState(true, label, title, timeText) { onOrderClick(orderStatus.order) }
        }
        is NoActiveOrder -> {
            val label = OrderStatusLabel("", LocalAppColors.current.inactive)
            OrderStatusCardState(false, label, "", "") {}
        }
    }

    // The tabs depend on the store selection and both order lists, so they rebuild whenever any of
    // these change.
    val tabsState = rememberDashboardTabs(
        storeSelection,
        recentOrders,
        favoriteOrders,
        TabsActions(
            actions.onTabViewed,
            actions.onChangeLocationClick,
            actions.onCategoryClick,
            actions.onReorderClick,
            actions.onOrderClick,
            actions.onRecentOrderClick,
            actions.onAuthenticationAction,
            actions.onViewFavoriteClick,
            actions.onFavoriteOrderAgainClick,
            actions.onDeleteFavoriteClick,
        ),
    )
    // The sheet state is created once, with the density of the first composition, and starts
    // partially expanded. Later density changes do not recreate it.
    val sheetState = remember { createSheetState(density, false, SheetValue.PartiallyExpanded) }
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    // One snackbar host is shared by the layout and by both event effects below, so their
    // snackbars queue on the same host.
    val snackbarHostState = remember { SnackbarHostState() }
    // The favorite-order sheet takes the pending favorite order and the add and dismiss callbacks.
    val favoriteOrderSheet = rememberFavoriteOrderSheet(
        favoriteOrderToAdd,
        actions.onAddFavoriteOrder,
        actions.onDismissFavoriteOrder,
    )
    // The arguments are positional, so their order must match the DashboardState constructor.
    val dashboardState = DashboardState(
        headerState,
        farAwayBannerState,
        userCardState,
        promoState,
        orderStatusCard,
        tabsState,
        scaffoldState,
        snackbarHostState,
        favoriteOrderSheet,
    )

    val popupEventsState = viewModel.popupEvents.collectLifecycleState()
    // Dismiss labels are uppercased with Locale.ROOT, so the casing does not depend on the device
    // locale's case rules.
    val popupMessages = PopupMessages(
        stringResource(R.string.dashboard_sorry_this_deal_is_no_longer_available),
        stringResource(R.string.dashboard_sorry_an_error_occured),
        stringResource(R.string.dashboard_sorry_this_item_isnt_available_at_your_location),
        stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT),
    )
    // The popup effect reuses the snackbar host and sheet state created above. Each event is
    // marked handled through the view model once its snackbar ends.
    PopupEventsEffect(
        popupEventsState.value,
        popupMessages,
        snackbarHostState,
        scaffoldState.bottomSheetState,
        tabsState,
        viewModel::markEventHandled,
    )
    // Favorite-order events go to the action handler, which may return a snackbar message. Each
    // event is then reported handled.
    FavoriteOrdersEventsEffect(
        favoriteOrdersEventsState.value,
        actions.handleFavoriteOrdersEvent,
        actions.onFavoriteOrdersEventHandled,
        snackbarHostState,
    )
    // Layout runs last, after every state object and both effects are set up in this composition.
    DashboardLayout(dashboardState)
}

/**
 * Picks the card for the sign-in state. A signed-in user gets the points-and-scan row; otherwise
 * the sign-in card shows.
 */
@Composable
fun UserCard(state: UserCardState, modifier: Modifier) {
    when (state) {
        is SignedInCardState -> UserInfoRow(state, modifier)
        is SignedOutCardState -> SignInCard(state, modifier)
    }
}

/**
 * Shows the generic error text in a dashboard sheet. Visibility and dismissal come from the given
 * SheetVisibilityState.
 */
@Composable
fun DashboardInfoSheet(sheetState: SheetVisibilityState) {
    DashboardBottomSheet(
        sheetState.isVisible,
        sheetState::dismiss,
        Modifier.spacingPaddingAll(SpacingMedium),
    ) {
        Text(text = stringResource(R.string.dashboard_sorry_an_error_occured))
    }
}

/**
 * Shows the state's message in an app dialog. The dialog's button uses the state's text and
 * dismiss callback.
 */
@Composable
fun DashboardDialog(state: DashboardDialogState) {
    AppDialog(state.buttonText, state.onDismiss) {
        Text(text = state.message)
    }
}

@Composable
fun FarAwayBannerHost(state: FarAwayBannerState, modifier: Modifier = Modifier) {
    // The banner content is animated on each state change. For HiddenFarAwayBanner the content is
    // empty, so hiding animates from the banner to nothing.
    AnimatedContent(targetState = state, modifier = modifier, label = "FarAwayBanner") { bannerState ->
        if (bannerState is ShownFarAwayBanner) {
            FarAwayBanner(bannerState)
        }
    }
}

@Composable
fun FarAwayBanner(state: ShownFarAwayBanner) {
    // A Box is used so the close button can overlay the top-end corner while the text and button
    // stay centred in the Column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.overlay.copy(alpha = 0.9f), RectangleShape)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .spacingPadding(SpacingMedium, SpacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.text,
                modifier = Modifier.widthIn(max = 225.dp),
                color = LocalAppColors.current.onOverlay,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body,
            )
            val buttonStyle = LocalAppTypography.current.button
            AppTextButton(
                text = state.changeLocationText.uppercase(Locale.ROOT),
                onClick = state.onChangeLocationClick,
                textStyle = buttonStyle,
                textColor = LocalAppColors.current.onOverlay,
            )
        }
        // The close icon's content description is the localized close text from the banner state.
        IconButton(onClick = state.onDismiss, modifier = Modifier.align(Alignment.TopEnd)) {
            Icon(Icons.Filled.Close, contentDescription = state.closeText)
        }
    }
}

/**
 * Handles a batch of favorite-order events in order. Each event may produce one snackbar, and
 * every event is reported back whether or not it produced a message.
 */
@Composable
fun FavoriteOrdersEventsEffect(
    favoriteOrdersEvents: List<FavoriteOrdersEvent>,
    handleFavoriteOrdersEvent: (FavoriteOrdersEvent) -> String?,
    onEventHandled: (FavoriteOrdersEvent) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    // The effect restarts whenever a new list arrives. showSnackbar suspends until its snackbar is
    // dismissed or times out, so messages appear one at a time. If the list changes mid-way, the
    // running coroutine is cancelled before the current event reaches onEventHandled.
    LaunchedEffect(favoriteOrdersEvents) {
        favoriteOrdersEvents.forEach { event ->
            val message = handleFavoriteOrdersEvent(event)
            if (message != null) {
                snackbarHostState.showSnackbar(message, dismissLabel)
            }
            // This also runs when the handler returns null, so events without a message are still
            // marked handled.
            onEventHandled(event)
        }
    }
}

@Composable
fun SignInCard(state: SignedOutCardState, modifier: Modifier) {
    // The card is clickable, at least 48 dp tall, and merges its children's semantics, so the
    // sign-in text is read as one element.
    Surface(
        onClick = state.onClick,
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .semantics(mergeDescendants = true) { contentDescription = state.text },
        shape = AppShapes.card,
        color = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.primary,
        shadowElevation = 4.dp,
    ) {
        Text(text = state.text)
    }
}

@Composable
fun DashboardContent(state: DashboardState, peekHeight: Dp) {
    // The banner is pinned to the top. The user card's bottom is pinned peekHeight above the
    // parent bottom, so it sits just above the collapsed sheet.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.surface, RectangleShape)
    ) {
        val (banner, userCard) = createRefs()
        FarAwayBannerHost(
            state.farAwayBanner,
            Modifier.constrainAs(banner) { top.linkTo(parent.top) },
        )
        UserCard(
            state.userCard,
            Modifier.constrainAs(userCard) { bottom.linkTo(parent.bottom, margin = peekHeight) },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PopupEventsEffect(
    popupEvents: List<DashboardViewModel.DashboardPopupEvent>,
    messages: PopupMessages,
    snackbarHostState: SnackbarHostState,
    sheetState: SheetState,
    tabsState: TabsState,
    onEventHandled: (DashboardViewModel.DashboardPopupEvent) -> Unit,
) {
    // Every event shows the generic error message with the dismiss label, whatever the event's
    // type. Each event is marked handled after its snackbar ends. A new list cancels and restarts
    // the loop.
    LaunchedEffect(popupEvents) {
        popupEvents.forEach { event ->
            snackbarHostState.showSnackbar(messages.genericError, messages.dismissLabel)
            onEventHandled(event)
        }
    }
}

/**
 * A dialog with a heading and body text stacked in a column. Its button uses the localized dismiss
 * text.
 */
@Composable
fun MessageDialog(heading: String, bodyText: String, onDismiss: () -> Unit) {
    AppDialog(stringResource(R.string.widget_dismiss), onDismiss) {
        Column {
            Text(text = heading)
            Text(text = bodyText)
        }
    }
}

@Composable
fun ItemUnavailableForDispatchSheet(itemName: String?, sheetState: SheetVisibilityState) {
    // A null item name becomes an empty string inside the formatted message.
    val message = stringResource(R.string.dashboard_sorry_this_item_isnt_available_for_dispatch, itemName ?: "")
    DashboardBottomSheet(
        sheetState.isVisible,
        sheetState::dismiss,
        Modifier.spacingPaddingAll(SpacingMedium),
    ) {
        Text(text = message)
    }
}

/**
 * The greeting and points are merged for accessibility under the state's content description.
 * Tapping the card goes to the points action.
 */
@Composable
fun PointsCard(state: SignedInCardState) {
    Surface(
        onClick = state.onPointsClick,
        modifier = Modifier
            .defaultMinSize(minHeight = 48.dp)
            .semantics(mergeDescendants = true) { contentDescription = state.contentDescription },
        shape = AppShapes.card,
        color = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.primary,
        shadowElevation = 4.dp,
    ) {
        Column {
            Text(text = state.greeting)
            Text(text = state.pointsText)
        }
    }
}

@Composable
fun ScanButton(state: SignedInCardState) {
    // The end padding is applied before size, so the 48 dp circle sits inside the padding instead
    // of being shrunk by it.
    Surface(
        onClick = state.onScanClick,
        modifier = Modifier
            .spacingPadding(end = SpacingSmall)
            .semantics(mergeDescendants = true) { contentDescription = state.scanContentDescription }
            .size(48.dp, 48.dp),
        shape = CircleShape,
        color = LocalAppColors.current.surface,
        contentColor = LocalAppColors.current.primary,
        shadowElevation = 4.dp,
    ) {
        Text(text = state.scanText)
    }
}

/**
 * The points card and scan button sit side by side, and both take their data and callbacks from
 * the same signed-in state.
 */
@Composable
fun UserInfoRow(state: SignedInCardState, modifier: Modifier) {
    Row(modifier = modifier) {
        PointsCard(state)
        ScanButton(state)
    }
}

/**
 * Only the bit with value 2 is tested. For example, flags 3 and 2 give true, while 1 and 0 give
 * false. The first SelectionState argument is always null here.
 */
fun selectionStateFromFlags(flags: Int): SelectionState {
    return SelectionState(null, (flags and 2) != 0)
}

@Composable
fun rememberDashboardTabs(
    storeSelection: StoreSelection?,
    recentOrders: RecentOrdersState,
    favoriteOrders: FavoriteOrdersState,
    actions: TabsActions,
): TabsState {
    // This scope is tied to this composition and runs the tab-switch animations started from click
    // handlers.
    val coroutineScope = rememberCoroutineScope()
    // With no store selection, the function returns before the pager is created. When a selection
    // appears later, a new pager state is created and starts on page 0.
    if (storeSelection == null) {
        val title = stringResource(R.string.dashboard_find_a_dq_location).uppercase(Locale.ROOT)
        val message = stringResource(R.string.dashboard_select_a_store_to_view_the_menu)
        val buttonText = stringResource(R.string.dashboard_select_a_location).uppercase(Locale.ROOT)
        return NoStoreTabsState(title, message, buttonText, actions.onChangeLocationClick)
    }
    // The page count is fixed at 3, matching the menu, recents and saved tabs built below at
    // indices 0, 1 and 2.
    val pagerState = rememberPagerState { 3 }
    val onTabSelected: (Int) -> Unit = { page ->
        coroutineScope.launch { pagerState.animateScrollToPage(page) }
    }
    // rememberUpdatedState lets the long-running collector below read the latest selection without
    // restarting when the selection changes.
    val currentStoreSelection = rememberUpdatedState(storeSelection)
    // snapshotFlow emits the current page at start and again only when it changes. Page 0 is
    // therefore reported once on entry, and each swipe or tap to a new page is reported once.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            actions.onTabViewed(page, currentStoreSelection.value)
        }
    }
    // Reading currentPage here recomposes the tabs whenever the page changes, which keeps the
    // selected flags in step with the pager.
    val currentPage = pagerState.currentPage

    // Menu tab
    val menuTitle = stringResource(R.string.dashboard_menu)
    val onMenuTabClick = { onTabSelected(0) }
    val isMenuSelected = currentPage == 0
    val categories = storeSelection.menu.categories.map { category ->
        val categoryImageUrl = category.imageUrl
        // Unless the category has its own image, use the image of its first visible item
        // whose product can be ordered with the current handoff mode.
        val imageUrl = if (!category.useCategoryImage) {
            category.items
                .filter { !it.isHidden }
                .firstOrNull { item ->
                    val products = item.products
                    // Items with null or empty products are skipped.
                    if (products.isNullOrEmpty()) {
                        false
                    } else {
                        // Only the first product is checked. A null unavailableHandoffModes also
                        // skips the item, while an empty list accepts it. For example, [DINE_IN]
                        // skips the item when the basket is DINE_IN.
                        val unavailableModes = products.firstOrNull()?.unavailableHandoffModes
                        unavailableModes != null && !unavailableModes.contains(storeSelection.basket.handoffMode)
                    }
                }
                ?.imageUrl
        } else {
            categoryImageUrl
        }
        val name = category.name
        // The image falls back from the chosen item's image, to the category image, to an empty
        // string. A missing category name becomes an empty string.
        CategoryTileState(
            name ?: "",
            imageUrl ?: categoryImageUrl ?: "",
            category.id,
            actions.onCategoryClick,
            category.slug,
            name ?: "",
        )
    }
    val menuTab = TabState(menuTitle, onMenuTabClick, isMenuSelected, MenuTabContent(categories.toImmutableList()))

    // Recents tab
    val recentsTitle = stringResource(R.string.dashboard_recents)
    val onRecentsTabClick = { onTabSelected(1) }
    val isRecentsSelected = currentPage == 1
    // Recent orders that are not loaded give null list content.
    val recentOrdersList = if (recentOrders is LoadedRecentOrders) {
        recentOrdersListState(
            recentOrders,
            actions.onReorderClick,
            actions.onOrderClick,
            actions.onRecentOrderClick,
            actions.onSignInClick,
            false,
            {},
        )
    } else {
        null
    }
    val recentsTab = TabState(recentsTitle, onRecentsTabClick, isRecentsSelected, RecentsTabContent(recentOrdersList))

    // Saved tab
    val savedTitle = stringResource(R.string.dashboard_saved)
    val onSavedTabClick = { onTabSelected(2) }
    val isSavedSelected = currentPage == 2
    // Favorites that are not loaded give null content. Once loaded, the content is the logged-out,
    // empty or list state.
    val favoritesContent: FavoriteOrdersContent? = if (favoriteOrders is LoadedFavoriteOrders) {
        val onSignInClicked = actions.onSignInClick
        val onClickBrowseMenu = { onTabSelected(0) }
        val onClickOrderAgain = actions.onFavoriteOrderAgainClick
        val onClickDelete = actions.onDeleteFavoriteClick
        val onClickViewItem = actions.onViewFavoriteClick
        val orders = favoriteOrders.orders
        // A missing user shows the logged-out content even if orders are present. The empty check
        // applies only to a signed-in user.
        if (favoriteOrders.user == null) {
            val title = stringResource(R.string.favorite_orders_logged_out_title).uppercase(Locale.ROOT)
            val subtitle = stringResource(R.string.favorite_orders_logged_out_subtitle)
            val buttonText = stringResource(R.string.favorite_orders_sign_in_up)
            LoggedOutFavorites(title, subtitle, buttonText, onSignInClicked)
        } else if (orders.isEmpty()) {
            val title = stringResource(R.string.favorite_orders_empty_title).uppercase(Locale.ROOT)
            val subtitle = stringResource(R.string.favorite_orders_empty_subtitle)
            val buttonText = stringResource(R.string.favorite_orders_browse_menu)
            EmptyFavorites(title, subtitle, buttonText, onClickBrowseMenu)
        } else {
            // Missing ids become "", and missing names use the fixed English default. Items
            // ["Cone", "Shake"] give "Cone, Shake", null items give "No items", and an empty item
            // list gives "".
            val cards = orders.toImmutableList().map { order ->
                val id = order.id ?: ""
                val name = order.name ?: "Favorite Order"
                val itemsText = order.items?.map { it.name }?.joinToString(", ") ?: "No items"
                // These labels are looked up again for every card, so each card carries its own
                // copies of the same texts.
                val viewText = stringResource(R.string.favorite_orders_view).uppercase(Locale.ROOT)
                val deleteText = stringResource(R.string.favorite_orders_delete).uppercase(Locale.ROOT)
                val addToOrderText = stringResource(R.string.favorite_orders_add_to_order)
                FavoriteOrderCardState(
                    id,
                    name,
                    itemsText,
                    viewText,
                    deleteText,
                    addToOrderText,
                    { onClickViewItem(order) },
                    { onClickDelete(order) },
                    { onClickOrderAgain(order) },
                )
            }
            FavoriteOrdersList(cards.toImmutableList())
        }
    } else {
        null
    }
    val savedTab = TabState(savedTitle, onSavedTabClick, isSavedSelected, SavedTabContent(favoritesContent))

    // The list order must match the page indices used by the tab click handlers and the selected
    // flags.
    return StoreTabsState(pagerState, persistentListOf(menuTab, recentsTab, savedTab))
}
