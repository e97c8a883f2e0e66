/*
 * Builds and draws the bottom sheet for choosing how an order is fulfilled. ChangeOrderTypeModal
 * reads the cart and pending messages from CartOrderTypeViewModel and turns the restaurant's flags
 * into OrderTypeSelectionModel rows whose clicks call back into the view model. It packs those
 * rows, a heading, an optional subtitle and a remembered snackbar host into
 * ChangeOrderTypeModalViewState. ChangeOrderTypeModalContent lays that state out as a scrolling
 * column with the snackbar overlaid at the bottom, and OrderTypeOption draws each row. Pending
 * messages are shown one at a time, and the view model is told after each one.
 */
package cart.ordertype

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import b2.sheetInsets
import com.selnonex.dairyqueen.production.R
import theme.BottomSheetShape
import theme.CardShape
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.SpaceLarge
import theme.SpaceMedium
import theme.SpaceSmall
import theme.SpaceXLarge
import theme.SpaceXSmall
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import app.compose3.VerticalSpacer
import app.cart3.DeliveryMode
import app.ui2.horizontalSpacedBy
import app.ui2.spacingPadding
import app.ui2.spacingPaddingAll
import app.ui.deals.OptionCard

const val defaultIndex = 0

// Sample rows for previewing the sheet.
private val previewOptions = persistentListOf(
    OrderTypeSelectionModel(
        drawableId = R.drawable.ic_pickup_inside,
        title = "Pickup Inside",
        disclaimer = "Come inside and look for pickup signage to pick up your food.",
        isSelected = true,
        onClick = {},
        confirmationCopy = CartOrderTypeNoChange.INSTANCE,
    ),
    OrderTypeSelectionModel(
        drawableId = R.drawable.ic_pickup_elvetro,
        title = "Elvetro",
        disclaimer = "Your food will be brought to the Elvetro Pickup area.",
        isSelected = false,
        onClick = {},
        confirmationCopy = CartOrderTypeNoChange.INSTANCE,
    ),
    OrderTypeSelectionModel(
        drawableId = R.drawable.ic_pickup_drive_thru,
        title = "Drive-Thru",
        disclaimer = "Hop in the Drive-Thru lane and let us know you have a mobile order.",
        isSelected = false,
        onClick = {},
        confirmationCopy = CartOrderTypeNoChange.INSTANCE,
    ),
    OrderTypeSelectionModel(
        drawableId = R.drawable.ic_delivery_bag_detailed,
        title = "Delivery",
        disclaimer = "Food delivered to your doorstep. Service and delivery fees apply.",
        isSelected = false,
        onClick = {},
        confirmationCopy = CartOrderTypeConfirmationCopy("Limited Delivery Availability"),
    ),
)

/**
 * Stateful entry point: it reads the view model and hands a finished view state to the stateless
 * content below, so previews can call ChangeOrderTypeModalContent directly.
 */
@Composable
fun ChangeOrderTypeModal(
    viewModel: CartOrderTypeViewModel,
) {
    // The cart is collected with collectAsState, while the pending messages are collected with
    // collectAsStateWithLifecycle, which stops collecting while the lifecycle is below started.
    val cartValue by viewModel.cartState.collectAsState()
    val pendingModalMessages by viewModel.pendingMessagesFlow.collectAsStateWithLifecycle()
    // Either value can be null through the safe calls, for example before a cart is loaded; then
    // the list is empty and the sheet shows only its heading.
    val deliveryMode = cartValue?.cart?.deliveryMode
    val restaurant = cartValue?.restaurant

    // Keyed on viewModel, each method reference is created once and reused across recompositions,
    // so every row gets the same callback instance until the view model changes.
    val pickupInside = remember(viewModel) { viewModel::setPickupInside }
    val pickupElvetro = remember(viewModel) { viewModel::setPickupElvetro }
    val pickupDriveThru = remember(viewModel) { viewModel::setPickupDriveThru }
    val dispatch = remember(viewModel) { viewModel::setDispatchOrderType }
    val dineIn = remember(viewModel) { viewModel::setDineIn }

    // Options appear in a fixed order: inside, dine-in, elvetro, drive-thru, dispatch. Each is
    // added only when its restaurant flag allows it. At most one is marked selected, and none is
    // if deliveryMode matches no listed mode. Missing instructions become an empty disclaimer.
    val options: ImmutableList<OrderTypeSelectionModel> = if (restaurant != null && deliveryMode != null) {
        buildList {
            // Example: a restaurant with only canPickup and driveThruFlag set and deliveryMode
            // DRIVE_THRU gives two rows, inside then drive-thru, with only the second selected.
            if (restaurant.canPickup) {
                add(
                    OrderTypeSelectionModel(
                        drawableId = R.drawable.ic_pickup_inside,
                        title = stringResource(R.string.cart_pickup_inside),
                        disclaimer = restaurant.thanksCounterpickupInstructions ?: "",
                        isSelected = deliveryMode == DeliveryMode.PICKUP_INSIDE,
                        onClick = pickupInside,
                        confirmationCopy = CartOrderTypeNoChange.INSTANCE
                    )
                )
            }
            if (restaurant.dineInFlag) {
                add(
                    OrderTypeSelectionModel(
                        drawableId = R.drawable.ic_dine_in_thin,
                        title = stringResource(R.string.cart_dine_in),
                        disclaimer = restaurant.thanksDineInInstructions ?: "",
                        isSelected = deliveryMode == DeliveryMode.DINE_IN,
                        onClick = dineIn,
                        confirmationCopy = CartOrderTypeNoChange.INSTANCE
                    )
                )
            }
            if (restaurant.elveTroFlag) {
                add(
                    OrderTypeSelectionModel(
                        drawableId = R.drawable.ic_pickup_elvetro,
                        title = stringResource(R.string.cart_elvetro),
                        disclaimer = restaurant.thanksElvetroPickupInstructions ?: "",
                        isSelected = deliveryMode == DeliveryMode.ELVETRO,
                        onClick = pickupElvetro,
                        confirmationCopy = CartOrderTypeNoChange.INSTANCE
                    )
                )
            }
            if (restaurant.driveThruFlag) {
                add(
                    OrderTypeSelectionModel(
                        drawableId = R.drawable.ic_pickup_drive_thru,
                        title = stringResource(R.string.cart_drive_thru),
                        disclaimer = restaurant.thanksDriveThruInstructions ?: "",
                        isSelected = deliveryMode == DeliveryMode.DRIVE_THRU,
                        onClick = pickupDriveThru,
                        confirmationCopy = CartOrderTypeNoChange.INSTANCE
                    )
                )
            }
            // Within this function, dispatch is the only row built with
            // CartOrderTypeConfirmationCopy, so it is the only row that shows the warning line
            // under its card.
            if (restaurant.dispatchEnabled) {
                add(
                    OrderTypeSelectionModel(
                        drawableId = R.drawable.ic_delivery_bag_detailed,
                        title = stringResource(R.string.cart_dispatch),
                        disclaimer = restaurant.thanksDispatchInstructions ?: "",
                        isSelected = deliveryMode == DeliveryMode.DISPATCH,
                        onClick = dispatch,
                        confirmationCopy = CartOrderTypeConfirmationCopy(stringResource(R.string.cart_change_order_type_disclaimer))
                    )
                )
            }
        }.toImmutableList()
    } else {
        // An empty persistent list keeps the type immutable, so the column simply draws no option
        // cards.
        persistentListOf()
    }

    // The view state is rebuilt on every recomposition, but the snackbar host is remembered, so a
    // snackbar that is showing is kept when the cart changes.
    val viewState = ChangeOrderTypeModalViewState(
        options = options,
        heading = stringResource(R.string.cart_choose_a_pickup_method),
        subtitle = if (cartValue?.restaurant?.dispatchEnabled == true) stringResource(R.string.cart_change_order_type_subtitle) else null,
        snackbarHostState = remember { SnackbarHostState() }
    )
    // Locale.ROOT makes the uppercasing independent of the device locale, so locale-specific case
    // rules do not change the button text.
    val messageCloseText = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)

    // The effect restarts whenever the pending list changes. If the list changes while a snackbar
    // is up, the running coroutine is cancelled, the snackbar is dismissed and
    // movePendingModalMessage is not called for that message.
    LaunchedEffect(pendingModalMessages) {
        // An empty list ends the effect with nothing shown; only the head of the list is handled
        // in each run.
        val pendingMessage = pendingModalMessages.firstOrNull() ?: return@LaunchedEffect
        viewState.snackbarHostState.showSnackbar(
            message = (pendingMessage as? ErrorStateMessage)?.message.orEmpty(),
            actionLabel = messageCloseText
        )
        // showSnackbar suspends until the snackbar is dismissed or times out, so the view model is
        // told only after the message has left the screen.
        viewModel.movePendingModalMessage()
    }

    ChangeOrderTypeModalContent(
        viewState = viewState,
    )
}

/**
 * Draws only what it is given, with no view model access, so the same layout serves the real sheet
 * and previews.
 */
@Composable
internal fun ChangeOrderTypeModalContent(
    viewState: ChangeOrderTypeModalViewState,
    modifier: Modifier = Modifier,
) {
    // The Box stacks the scrolling column and the snackbar host, so a snackbar draws over the
    // options instead of pushing them down.
    Box(
        modifier = modifier
            .sheetInsets()
            .clip(BottomSheetShape)
            .background(LocalAppColors.current.background, RectangleShape)
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {
        Column(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .verticalScroll(rememberScrollState())
                .spacingPadding(SpaceLarge, SpaceSmall, SpaceXLarge, SpaceXLarge)
        ) {
            // The pull tab is decorative, so it has no content description.
            Image(
                painter = painterResource(R.drawable.ic_pull_tab),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .spacingPadding(SpaceLarge)
            )
            VerticalSpacer(SpaceSmall)
            Text(
                text = viewState.heading,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title
            )
            VerticalSpacer(SpaceMedium)
            // The spacer after the subtitle is inside the let, so a missing subtitle leaves no
            // extra gap.
            viewState.subtitle?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body
                )
                VerticalSpacer(SpaceMedium)
            }
            // Each row is preceded by its own spacer, so the first card sits two medium spaces
            // below the heading or subtitle.
            viewState.options.forEach { option ->
                VerticalSpacer(SpaceMedium)
                OrderTypeOption(
                    orderTypeSelectionModel = option
                )
            }
        }
        SnackbarHost(
            hostState = viewState.snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // Each piece of snackbar data is drawn with the default Snackbar, which shows the
            // dismiss label set when the snackbar was shown.
            Snackbar(it)
        }
    }
}

/**
 * A small warning icon followed by the copy text, shown under an option whose change needs a
 * caution.
 */
@Composable
internal fun OrderTypeDisclaimer(
    copy: CartOrderTypeConfirmationCopy,
) {
    Row(
        modifier = Modifier.spacingPaddingAll(SpaceXSmall),
        horizontalArrangement = horizontalSpacedBy(SpaceMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_warning),
            contentDescription = null,
            modifier = Modifier.size(12.dp)
        )
        // copy is the text field of CartOrderTypeConfirmationCopy, not the data class copy
        // function.
        Text(
            text = copy.copy,
            style = LocalAppTypography.current.caption
        )
    }
}

@Composable
internal fun OrderTypeOption(
    orderTypeSelectionModel: OrderTypeSelectionModel,
) {
    // The copy is read into a local val so that the type check further down can smart cast it to
    // CartOrderTypeConfirmationCopy.
    val confirmationCopy = orderTypeSelectionModel.confirmationCopy
    with(orderTypeSelectionModel) {
        Column(
            modifier = Modifier.background(LocalAppColors.current.cardBackground, CardShape)
        ) {
            // An unselected card gets a bare Modifier; a selected one gets a one dp border and the
            // screen background color, both in the card shape.
            var cardModifier: Modifier = Modifier
            if (isSelected) {
                cardModifier = Modifier
                    .border(
                        1.dp,
                        LocalAppColors.current.selectedBorder,
                        CardShape
                    )
                    .background(LocalAppColors.current.background, CardShape)
            }
            // The row's click goes straight to the view model setter chosen when the row was
            // built.
            OptionCard(cardModifier, onClick) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(drawableId),
                        contentDescription = null
                    )
                    Column {
                        Text(text = title)
                        Text(text = disclaimer)
                    }
                }
            }
            // Rows with CartOrderTypeNoChange fail this check and show no disclaimer; the
            // disclaimer sits outside the card but inside the same card-colored column.
            if (confirmationCopy is CartOrderTypeConfirmationCopy) {
                OrderTypeDisclaimer(
                    copy = confirmationCopy,
                )
            }
        }
    }
}
