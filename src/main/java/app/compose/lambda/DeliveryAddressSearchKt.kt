/*
 * Builds a delivery address search screen in Compose from a DispatchScreenViewModel.
 * deliveryAddressSearchScreen collects the view model's recent-address, nearby-address, event and
 * bottom-sheet flows. It turns each domain state into a view state that carries localized strings
 * and click callbacks, then hands them all to searchContent in one DispatchLocationScreenState.
 * searchContent draws the search bar, then either an empty-state caption or the nearby and recent
 * sections, and adds a modal bottom sheet while a message is visible. Events go to the caller and
 * are then acknowledged back to the view model, and effects keyed on state drive the sheet's show
 * and hide.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose.lambda

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.production.R
import app.ui.deals.ActionButtonList
import app.compose.ui.DqFonts
import app.compose.ui.DqModalBottomSheet
import app.compose.ui.DqShapes
import app.compose.ui.LocalDqColors
import app.compose.ui.LocalDqTypography
import app.compose.ui.SearchBarButton
import app.compose.ui.Spacing
import app.compose.ui.VerticalSpacer
import app.compose.ui.captionText
import app.compose.ui.collectAsStateLocal
import app.compose.ui.pulseColor
import app.compose.ui.spacedPadding

/**
 * Renders one tappable address card. The whole Surface takes address.onClick, so a tap anywhere on
 * the card selects the address. The icon is decorative (null content description), and both text
 * lines arrive preformatted from the view state.
 */
@Composable
fun addressItem(address: AddressViewState, modifier: Modifier) {
    Surface(
        onClick = address.onClick,
        modifier = modifier.fillMaxWidth(),
        shape = DqShapes.card,
        color = LocalDqColors.current.background,
        shadowElevation = 4.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(address.leadingIconRes), contentDescription = null)
            Column {
                Text(text = address.streetAddress)
                Text(text = address.secondaryText)
            }
        }
    }
}

/**
 * Body of the bottom sheet: a centered title, a message and one button. searchContent passes the
 * same onBottomSheetDismissed callback here and to the sheet, so pressing the button and
 * dismissing the sheet both end in the same view model call.
 */
@Composable
fun unavailableMessage(
    message: VisibleMessageState,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .spacedPadding(horizontal = Spacing.Medium)
            .spacedPadding(top = Spacing.Large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message.title,
            modifier = Modifier.spacedPadding(horizontal = Spacing.Large),
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.headline
        )
        VerticalSpacer(Spacing.Medium)
        Text(
            text = message.message,
            modifier = Modifier.spacedPadding(horizontal = Spacing.Large),
            textAlign = TextAlign.Center,
            style = LocalDqTypography.current.body
        )
        VerticalSpacer(Spacing.Medium)
        ActionButtonList(
            text = message.dismissButtonText,
            onClick = onClick
        )
    }
}

/**
 * Only this composable touches the view model. Everything below it receives plain view states and
 * lambdas. The method references taken here are closed over by the per-address click lambdas built
 * further down.
 */
@Composable
fun deliveryAddressSearchScreen(
    onAddressSearchClick: () -> Unit,
    onStoreSearchResult: (List<AddressModel>, DispatchAddressModel, UserDispatchAddressModel) -> Unit,
    onEnableLocationPermission: () -> Unit,
    viewModel: DispatchScreenViewModel
) {
    val recentAddressesState by viewModel.recentAddressesState.collectAsStateLocal()
    val nearbyAddressState by viewModel.nearbyAddressState.collectAsStateLocal()
    val events by viewModel.events.collectAsStateLocal()
    val bottomSheetViewModelState by viewModel.bottomSheetViewModelState.collectAsStateLocal()
    val onRecentAddressSelected = viewModel::onRecentAddressSelected
    val onNearbyAddressSelected = viewModel::onNearbyAddressSelected
    val markEventHandled = viewModel::markEventHandled
    val onBottomSheetDismissed = viewModel::onBottomSheetDismissed
    // With skipPartiallyExpanded = true, show() goes straight to the fully expanded sheet with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dispatches pending one-shot events before the state mapping below. Each event is
    // acknowledged through markEventHandled after it is forwarded.
    handleEvents(events, onStoreSearchResult, markEventHandled)

    // Keeps the sheet's visibility in step with the view model's bottom sheet state
    LaunchedEffect(bottomSheetViewModelState) {
        // Any state other than Hidden (DeliveryNotAvailable or StoresClosed) expands the sheet. A
        // new key cancels a hide or show that is still running in the previous effect.
        if (bottomSheetViewModelState is BottomSheetViewModelState.Hidden) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }

    // The caption replaces the sections only when both are Hidden. If either has another state,
    // the sections render, and a Hidden one is skipped as a null view state.
    val showEmptyState = recentAddressesState is RecentAddressesState.Hidden &&
        nearbyAddressState is NearbyAddressState.Hidden

    // A null result means the recent section is not drawn at all, while Loading and Empty still
    // show its header.
    val recentAddressesViewState: RecentAddressesViewState? = when (val state = recentAddressesState) {
        RecentAddressesState.Hidden -> null
        RecentAddressesState.Loading ->
            RecentAddressesViewState.Loading(stringResource(R.string.dispatch_recent_addresses))
        is RecentAddressesState.Loaded -> {
            val addresses = state.addresses
            // The plural title is used only for two or more addresses. Exactly one address, or an
            // empty list, takes the singular string.
            val title = if (addresses.size > 1) {
                stringResource(R.string.dispatch_recent_addresses)
            } else {
                stringResource(R.string.dispatch_recent_address)
            }
            RecentAddressesViewState.Loaded(
                title,
                addresses.map { model ->
                    val streetAddress = model.streetAddress2?.let { "${model.streetAddress}, $it" }
                        ?: model.streetAddress
                    // The first line joins the optional second street line: "12 Main St" with "Apt
                    // 4" gives "12 Main St, Apt 4", and with no second line it is the street
                    // alone. The lambda captures model, so a tap hands that exact model to
                    // onRecentAddressSelected.
                    AddressViewState(
                        R.drawable.ic_pin_cart,
                        streetAddress,
                        model.cityStateZip,
                        { onRecentAddressSelected(model) }
                    )
                }
            )
        }
        // Empty keeps the section visible with its header plus an explanatory message instead of
        // cards.
        RecentAddressesState.Empty -> RecentAddressesViewState.Empty(
            stringResource(R.string.dispatch_recent_addresses),
            stringResource(R.string.dispatch_recent_addresses_empty)
        )
    }

    val nearbyAddressViewState: NearbyAddressViewState? = when (val state = nearbyAddressState) {
        NearbyAddressState.Hidden -> null
        NearbyAddressState.Loading ->
            NearbyAddressViewState.Loading(stringResource(R.string.dispatch_nearby_delivery_address))
        is NearbyAddressState.Loaded -> {
            val title = stringResource(R.string.dispatch_nearby_delivery_address)
            // Captures the address of this Loaded state, so the click reports the same address
            // that is shown.
            val onClick = { onNearbyAddressSelected(state.address) }
            val address = state.address
            // Unlike recent addresses, the secondary line is assembled here. City "Springfield",
            // state "IL" and zip "62701" yield "Springfield, IL 62701".
            NearbyAddressViewState.Loaded(
                title,
                AddressViewState(
                    R.drawable.ic_locate,
                    address.streetAddress,
                    address.city + ", " + address.state + " " + address.zipCode,
                    onClick
                )
            )
        }
        // Failure shows the header and a card built with actionButton, which has no click handler,
        // so the message cannot be tapped.
        NearbyAddressState.Failure -> NearbyAddressViewState.Failure(
            stringResource(R.string.dispatch_nearby_delivery_address),
            stringResource(R.string.dispatch_nearby_address_failure)
        )
        // Only this state carries the caller's onEnableLocationPermission, which
        // locationPermissionCard renders as a button.
        NearbyAddressState.PermissionDisabled -> NearbyAddressViewState.PermissionDisabled(
            stringResource(R.string.dispatch_nearby_delivery_address),
            stringResource(R.string.dispatch_location_permissions_disabled),
            stringResource(R.string.dispatch_turn_on_my_location_button),
            onEnableLocationPermission
        )
    }

    // HiddenMessageState makes searchContent skip composing the sheet. Both visible cases share
    // the same dismiss label.
    val bottomSheetContentState: MessageState = when (bottomSheetViewModelState) {
        is BottomSheetViewModelState.Hidden -> HiddenMessageState
        BottomSheetViewModelState.DeliveryNotAvailable -> VisibleMessageState(
            stringResource(R.string.delivery_address_search_delivery_not_available_title),
            stringResource(R.string.delivery_address_search_delivery_not_available_subtitle_short),
            stringResource(R.string.widget_dismiss)
        )
        BottomSheetViewModelState.StoresClosed -> VisibleMessageState(
            stringResource(R.string.delivery_address_search_delivery_stores_closed_title),
            stringResource(R.string.delivery_address_search_delivery_stores_closed_subtitle),
            stringResource(R.string.widget_dismiss)
        )
    }

    searchContent(
        onAddressSearchClick = onAddressSearchClick,
        state = DispatchLocationScreenState(
            showEmptyState = showEmptyState,
            recentAddressesState = recentAddressesViewState,
            nearbyAddressState = nearbyAddressViewState,
            bottomSheetState = sheetState,
            bottomSheetContentState = bottomSheetContentState,
            onBottomSheetDismissed = onBottomSheetDismissed
        )
    )
}

/**
 * Lays out the screen from the state object and the search callback alone, without reading the
 * view model.
 */
@Composable
fun searchContent(
    onAddressSearchClick: () -> Unit,
    state: DispatchLocationScreenState
) {
    Box(modifier = c_2.o(Modifier)) {
        // The whole column scrolls, including the search bar surface at its top, so the bar
        // scrolls away with the lists.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalDqColors.current.background)
                .verticalScroll(rememberScrollState())
        ) {
            Surface(
                modifier = Modifier.fillMaxWidth().shadow(4.dp),
                color = LocalDqColors.current.surface
            ) {
                searchPlaceholder(onAddressSearchClick)
            }
            VerticalSpacer(Spacing.XLarge)
            // The empty-state caption and the sections are mutually exclusive, because
            // showEmptyState is true only when both sections are null.
            if (state.showEmptyState) {
                captionText(text = stringResource(R.string.delivery_address_search_empty_state))
                VerticalSpacer(Spacing.XLarge)
            } else {
                // Nearby always comes before recent. The Medium spacer is added only when the
                // nearby section exists.
                state.nearbyAddressState?.let {
                    nearbyAddressSection(it)
                    VerticalSpacer(Spacing.Medium)
                }
                state.recentAddressesState?.let {
                    recentAddressesSection(it)
                }
            }
        }

        // The sheet is composed only while content is visible. The effect in
        // deliveryAddressSearchScreen drives show and hide on the same sheetState. When the state
        // returns to Hidden, this branch leaves composition.
        if (state.bottomSheetContentState is VisibleMessageState) {
            DqModalBottomSheet(state.onBottomSheetDismissed, state.bottomSheetState) {
                unavailableMessage(state.bottomSheetContentState, state.onBottomSheetDismissed)
            }
        }
    }
}

/**
 * A card with an icon and one line of text and no click handler. The caller supplies its width
 * through modifier.
 */
@Composable
fun actionButton(
    modifier: Modifier,
    icon: Int,
    copy: String
) {
    Surface(
        modifier = modifier,
        shape = DqShapes.card,
        color = LocalDqColors.current.background,
        shadowElevation = 4.dp
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(icon), contentDescription = null)
            Text(text = copy)
        }
    }
}

/**
 * Keyed on the events list, so each new list the view model emits is walked once, in order. A
 * StoreSearchResult is first forwarded with its stores and both dispatch addresses. Every event,
 * of any type, is then acknowledged through onEventHandled.
 */
@Composable
fun handleEvents(
    events: List<DispatchScreenViewModel.Event>,
    onStoreSearchResult: (List<AddressModel>, DispatchAddressModel, UserDispatchAddressModel) -> Unit,
    onEventHandled: (DispatchScreenViewModel.Event) -> Unit
) {
    LaunchedEffect(events) {
        events.forEach { event ->
            if (event is DispatchScreenViewModel.Event.StoreSearchResult) {
                onStoreSearchResult(event.stores, event.dispatchAddress, event.userDispatchAddress)
            }
            onEventHandled(event)
        }
    }
}

/**
 * Uppercases the header before drawing it, so "Recent addresses" becomes "RECENT ADDRESSES". The
 * style is fixed here rather than taken from LocalDqTypography.
 */
@Composable
fun sectionHeader(text: String) {
    val text = text.uppercase()
    Text(
        text = text,
        style = TextStyle(
            color = LocalDqColors.current.textSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = DqFonts.primary,
            letterSpacing = 0.84.sp,
            lineHeight = 13.2.sp
        )
    )
}

/**
 * A fixed 64.dp placeholder card. Its color comes from pulseColor on an infinite transition
 * remembered here, which keeps running while the card stays composed.
 */
@Composable
fun loadingIndicator() {
    val transition = rememberInfiniteTransition(label = "Loading Indicator Pulse")
    Surface(
        modifier = Modifier.fillMaxWidth().height(64.dp),
        shape = DqShapes.card,
        color = transition.pulseColor(),
        shadowElevation = 4.dp
    ) {}
}

/**
 * Shows the permission message above a button that calls the state's onEnableLocationPermission.
 */
@Composable
fun locationPermissionCard(
    state: NearbyAddressViewState.PermissionDisabled,
    modifier: Modifier
) {
    Surface(
        modifier = modifier,
        shape = DqShapes.card,
        color = LocalDqColors.current.background,
        shadowElevation = 4.dp
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = state.message)
            ActionButtonList(
                text = state.buttonText,
                onClick = state.onEnableLocationPermission
            )
        }
    }
}

/**
 * AnimatedContent animates the swap whenever the nearby view state changes. Every branch draws the
 * section header first, so a header stays present across Loading, Loaded, Failure and
 * PermissionDisabled.
 */
@Composable
fun nearbyAddressSection(nearbyAddressViewState: NearbyAddressViewState) {
    AnimatedContent(targetState = nearbyAddressViewState) { state ->
        Column {
            when (state) {
                is NearbyAddressViewState.Loading -> {
                    sectionHeader(state.title)
                    loadingIndicator()
                }
                is NearbyAddressViewState.Loaded -> {
                    sectionHeader(state.title)
                    addressItem(state.address, Modifier)
                }
                is NearbyAddressViewState.Failure -> {
                    sectionHeader(state.title)
                    actionButton(Modifier.fillMaxWidth(), R.drawable.ic_locate, state.message)
                }
                is NearbyAddressViewState.PermissionDisabled -> {
                    sectionHeader(state.title)
                    locationPermissionCard(state, Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * Same pattern as the nearby section. In Loaded, each address becomes its own card, stacked in the
 * Column in list order.
 */
@Composable
fun recentAddressesSection(recentAddressesViewState: RecentAddressesViewState) {
    AnimatedContent(targetState = recentAddressesViewState) { state ->
        Column {
            when (state) {
                is RecentAddressesViewState.Loading -> {
                    sectionHeader(state.title)
                    loadingIndicator()
                }
                is RecentAddressesViewState.Loaded -> {
                    sectionHeader(state.title)
                    state.addresses.forEach { addressItem(it, Modifier) }
                }
                is RecentAddressesViewState.Empty -> {
                    sectionHeader(state.title)
                    Text(text = state.message)
                }
            }
        }
    }
}

/**
 * Not a text field. The bar shows a fixed hint, and tapping it only calls onClick, which the
 * screen wires to onAddressSearchClick.
 */
@Composable
fun searchPlaceholder(onClick: () -> Unit) {
    SearchBarButton("Enter your Delivery Address", onClick)
}
