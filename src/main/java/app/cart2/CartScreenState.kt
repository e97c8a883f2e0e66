package app.cart2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.cart3.CartItem
import app.cart3.CartUpsellItem
import app.cart3.InProgressCart
import app.disclaimer.CartDisclaimerContent
import app.favorite.orders.SaveOrderState
import app.sheet.Scaffold
import cart.BottomSheetContentState
import cart.CouponAppliedModalState
import cart.LocationWinbackBottomSheetState
import cartmodel.CartTimeDisplayType
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.production.R
import eventstream.EventStream
import favorites.FavoriteOrdersState
import feedisclaimer.FeeDisclaimerDialogState
import h3.ComposeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import order.action.CartLabels
import ui.text.EditableText
import kotlin.coroutines.Continuation

/**
 * The cart screen (CartFragment's content, CartContentLambda kind 1): [CartEmptyState] while there is no cart, else
 * the loaded [InitializedState] that [buildCartState] makes from the view model's state. [RenderCartState] draws
 * either; [handleCartEffect] turns the cart's one-time messages into snackbars (and the checkout go-ahead into
 * navigation). The three are called in compiled form by the content: the composer the runtime handed over is an
 * explicit argument.
 */
sealed class CartScreenState {
    companion object {
        @Suppress("UNCHECKED_CAST")
        private fun <R> inComposition(composer: Any, block: @Composable () -> R): R {
            var result: Any? = null
            val content: @Composable () -> Unit = { result = block() }
            (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
            return result as R
        }

        /**
         * The loaded cart screen's state from the view model's current values (in the content's order); the
         * snackbar host and the scope the snackbars run in are remembered with it.
         */
        @JvmStatic
        internal fun buildCartState(
            isLoading: Boolean,
            feeDisclaimerState: FeeDisclaimerDialogState,
            cart: InProgressCart,
            isApplyingCoupon: Boolean,
            cartTimeDisplayType: CartTimeDisplayType,
            user: User?,
            rewardPoints: Int?,
            redeemables: List<*>?,
            appliedRedeemable: Redeemable?,
            favoriteOrders: FavoriteOrdersState?,
            faveOrderName: EditableText,
            isSaveDialogVisible: Boolean,
            isDeleteDialogVisible: Boolean,
            messageState: CartMessageState?,
            dialogState: CartDialogState?,
            feeDisclaimer: CartDisclaimerContent,
            actions: CartActions,
            scrollState: ScrollState,
            sheetState: BottomSheetScaffoldState,
            sheetContent: BottomSheetContentState,
            showSaveOrderBanner: Boolean,
            onSaveOrderBannerDismissed: Function0<Unit>,
            composer: Any,
        ): InitializedState = inComposition(composer) {
            val snackbarHostState = remember { SnackbarHostState() }
            val snackbarScope = rememberCoroutineScope()
            InitializedState(
                isLoading, feeDisclaimerState, cart, isApplyingCoupon, cartTimeDisplayType, user, rewardPoints,
                redeemables, appliedRedeemable, favoriteOrders, faveOrderName, isSaveDialogVisible,
                isDeleteDialogVisible, messageState, dialogState, feeDisclaimer, actions, scrollState, sheetState,
                sheetContent, showSaveOrderBanner, onSaveOrderBannerDismissed, snackbarHostState, snackbarScope,
            )
        }

        /** Draws [state]: the empty cart, or the loaded cart with its sheet, dialogs and snackbars. */
        @JvmStatic
        fun RenderCartState(state: CartScreenState, composer: Any, changed: Int) {
            inComposition(composer) {
                when (state) {
                    is InitializedState -> CartScreen(state)
                    is CartEmptyState -> EmptyCart()
                }
            }
        }

        /**
         * The cart's pending one-time messages ([events]) as the screen shows them: each is marked handled
         * (actions.onEventHandled) and, but for the checkout go-ahead, shown as a snackbar in the screen's
         * snackbar host with [dismiss] as its action. [CheckoutValidated] goes on to checkout
         * (actions.onCheckoutSuccess). A reorder shows [addedToBag], missing items [itemsNotTransferred], a
         * favorite reorder [favoriteReorder], a saved favorite [favoriteSaved], a sign-in [signInSuccess], a failed
         * favorite save or delete [favoriteError], the failed check of an empty cart [emptyCart], a coupon error
         * [somethingWentWrong], and any other failure [tryAgain]. Returns at once (the snackbars run in the
         * screen's scope), so [continuation] is not suspended on.
         */
        @JvmStatic
        fun handleCartEffect(
            events: EventStream,
            state: InitializedState,
            emptyCart: String,
            somethingWentWrong: String,
            signInSuccess: String,
            addedToBag: String,
            itemsNotTransferred: String,
            favoriteError: String,
            favoriteSaved: String,
            favoriteReorder: String,
            tryAgain: String,
            dismiss: String,
            actions: CartActions,
            @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>,
        ): Any? {
            for (event in events) {
                actions.onEventHandled.invoke(event)
                val message = when (event) {
                    is CheckoutValidated -> {
                        actions.onCheckoutSuccess.invoke()
                        null
                    }
                    is ReorderSuccess -> addedToBag
                    is MissingItems -> itemsNotTransferred
                    is FavoriteReorderSuccess -> favoriteReorder
                    is FavoriteOrderSaved -> favoriteSaved
                    is SignInSuccess -> signInSuccess
                    is CouponErrorNotification -> somethingWentWrong
                    is ErrorNotification -> when (event.error) {
                        is SaveFavoriteOrderError, is DeleteFavoriteOrderError -> favoriteError
                        is CartValidationError2 -> if (state.cart.cart.isEmpty()) emptyCart else tryAgain
                        else -> tryAgain
                    }
                    else -> tryAgain
                }
                if (message != null) {
                    state.snackbarScope.launch { state.snackbarHostState.showSnackbar(message, dismiss) }
                }
            }
            return Unit
        }
    }
}

/** No cart yet: the screen says to add items. */
class CartEmptyState private constructor() : CartScreenState() {
    companion object {
        @JvmField
        val INSTANCE = CartEmptyState()
    }
}

/**
 * The loaded cart screen: the view model's values as the content collected them ([cart] and its lines, the order
 * type and time, the user, the applied reward, the favorite orders and their dialogs, the message and dialog, the
 * fee disclaimer), the [actions] its controls call, the bottom sheet ([sheetState] showing [sheetContent]), and the
 * snackbar host with the scope its snackbars run in.
 */
data class InitializedState internal constructor(
    val isLoading: Boolean,
    internal val feeDisclaimerState: FeeDisclaimerDialogState,
    val cart: InProgressCart,
    val isApplyingCoupon: Boolean,
    val cartTimeDisplayType: CartTimeDisplayType,
    val user: User?,
    val rewardPoints: Int?,
    val redeemables: List<*>?,
    val appliedRedeemable: Redeemable?,
    val favoriteOrders: FavoriteOrdersState?,
    val faveOrderName: EditableText,
    val isSaveDialogVisible: Boolean,
    val isDeleteDialogVisible: Boolean,
    val messageState: CartMessageState?,
    val dialogState: CartDialogState?,
    val feeDisclaimer: CartDisclaimerContent,
    val actions: CartActions,
    val scrollState: ScrollState,
    val sheetState: BottomSheetScaffoldState,
    val sheetContent: BottomSheetContentState,
    val showSaveOrderBanner: Boolean,
    val onSaveOrderBannerDismissed: Function0<Unit>,
    val snackbarHostState: SnackbarHostState,
    val snackbarScope: CoroutineScope,
) : CartScreenState()

@Composable
private fun EmptyCart() {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.cart_empty_add_items_to_check_out), style = MaterialTheme.typography.bodyLarge)
    }
}

@Composable
private fun CartScreen(state: InitializedState) {
    val actions = state.actions
    Scaffold(
        topBar = { CartTopBar(state) },
        sheetContent = { CartSheet(state.sheetContent) },
        scaffoldState = state.sheetState,
        snackbarHost = { SnackbarHost(state.snackbarHostState) },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (state.isLoading || state.isApplyingCoupon) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            Column(
                modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(state.scrollState).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                if (state.messageState is CartMessageState.FarAway) {
                    FarAwayMessage(actions)
                }
                OrderDetails(state)
                val items = state.cart.cart.items
                if (items.isEmpty()) {
                    Text(stringResource(R.string.cart_empty_add_items_to_check_out))
                    TextButton(onClick = { actions.onViewMenu.invoke() }) {
                        Text(stringResource(R.string.favorite_orders_browse_menu))
                    }
                } else {
                    items.forEach { item -> CartLine(state, item) }
                    TextButton(onClick = { actions.onAddMoreItems.invoke() }) {
                        Text(stringResource(R.string.favorite_orders_browse_menu))
                    }
                }
                Upsells(state)
                AppliedReward(state)
                if (state.user == null) {
                    TextButton(onClick = { actions.onSignInSignUp.invoke() }) {
                        Text(stringResource(R.string.checkout_sign_in_sign_up))
                    }
                }
                FavoriteOrderRow(state)
                Subtotal(state)
            }
            Button(
                onClick = { actions.onCheckout.invoke() },
                enabled = !state.isLoading && !state.isApplyingCoupon && !state.cart.cart.isEmpty(),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                Text(stringResource(R.string.checkout_checkout))
            }
        }
    }
    CartDialogs(state)
}

@Composable
private fun CartTopBar(state: InitializedState) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { state.actions.onBack.invoke() }) {
            Text(stringResource(R.string.toolbar_back))
        }
        Text(state.cart.restaurant.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
private fun FarAwayMessage(actions: CartActions) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(stringResource(R.string.dashboard_it_looks_like_you_re_a_little_far_away_is_this_the_right_store))
            Row {
                TextButton(onClick = { actions.onChangeOrderLocation.invoke() }) {
                    Text(stringResource(R.string.widget_change))
                }
                TextButton(onClick = { actions.onFarAwayBannerDismissed.invoke() }) {
                    Text(stringResource(R.string.widget_dismiss))
                }
            }
        }
    }
}

@Composable
private fun OrderDetails(state: InitializedState) {
    val actions = state.actions
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(CartLabels.deliveryModeLabel(state.cart.cart.deliveryMode), modifier = Modifier.weight(1f))
        TextButton(onClick = { actions.onChangeOrderType.invoke() }) { Text(stringResource(R.string.widget_change)) }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(CartLabels.fulfillmentTimeLabel(state.cartTimeDisplayType), modifier = Modifier.weight(1f))
        TextButton(onClick = { actions.onChangeOrderTime.invoke() }) { Text(stringResource(R.string.widget_change)) }
    }
    HorizontalDivider()
}

/** One cart line: name, chosen options, price; its quantity steps by one (not below one), edit and remove. */
@Composable
private fun CartLine(state: InitializedState, item: CartItem) {
    val actions = state.actions
    val product = state.cart.menu.findProductById(item.productId)
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(item.name, style = MaterialTheme.typography.titleSmall, modifier = Modifier.weight(1f))
            Text(item.totalCost.formatAsCurrency())
        }
        if (item.options.isNotEmpty()) {
            Text(item.options.joinToString { it.name }, style = MaterialTheme.typography.bodySmall)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val decrease = stringResource(R.string.content_description_decrease_quantity)
            val increase = stringResource(R.string.content_description_increase_quantity)
            TextButton(
                onClick = { actions.onCartItemQuantityChanged.invoke(item.quantity - 1, item) },
                enabled = item.quantity > 1,
                modifier = Modifier.semantics { contentDescription = decrease },
            ) { Text("-") }
            Text(
                item.quantity.toString(),
                modifier = Modifier.semantics {
                    contentDescription = "${item.name} ${item.quantity}"
                },
            )
            TextButton(
                onClick = { actions.onCartItemQuantityChanged.invoke(item.quantity + 1, item) },
                modifier = Modifier.semantics { contentDescription = increase },
            ) { Text("+") }
            Spacer(Modifier.weight(1f))
            if (product != null) {
                TextButton(onClick = {
                    actions.onEditCartItem.invoke(item, product, item.options.map { OptionChoicePair(it.optionId, it.quantity) })
                }) { Text(stringResource(R.string.widget_edit)) }
            }
            TextButton(onClick = { actions.onRemoveCartItem.invoke(item) }) { Text(stringResource(R.string.pdp_remove)) }
        }
        HorizontalDivider()
    }
}

/** The cart's suggested add-ons; a tap puts one in the cart. */
@Composable
private fun Upsells(state: InitializedState) {
    val upsells = state.cart.cart.upsells.orEmpty().filterIsInstance<CartUpsellItem>()
    upsells.forEach { upsell ->
        Row(
            modifier = Modifier.fillMaxWidth().clickable { state.actions.onUpsellClicked.invoke(upsell) }.padding(vertical = 4.dp),
        ) {
            Text(upsell.name, modifier = Modifier.weight(1f))
            Text(upsell.cost)
        }
    }
}

@Composable
private fun AppliedReward(state: InitializedState) {
    val redeemable = state.appliedRedeemable ?: return
    Row(
        modifier = Modifier.fillMaxWidth().clickable { state.actions.onViewReward.invoke(redeemable) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(redeemable.name, modifier = Modifier.weight(1f))
        TextButton(onClick = { state.actions.onRemoveReward.invoke() }) { Text(stringResource(R.string.rewards_remove)) }
    }
}

/** A signed-in user's favorite orders: save this cart as one (with the banner until it is seen), or delete one. */
@Composable
private fun FavoriteOrderRow(state: InitializedState) {
    val favorites = state.favoriteOrders as? SaveOrderState.Visible ?: return
    val actions = state.actions
    if (state.showSaveOrderBanner) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.favorite_orders_name_favorite_subtitle), modifier = Modifier.weight(1f))
                TextButton(onClick = { state.onSaveOrderBannerDismissed() }) { Text(stringResource(R.string.widget_dismiss)) }
            }
        }
    }
    Row {
        TextButton(onClick = { actions.onClickSaveOrder.invoke() }, enabled = !favorites.isSaving) {
            Text(stringResource(R.string.cart_save))
        }
        if (favorites.favoriteOrders.isNotEmpty()) {
            TextButton(onClick = { actions.onClickRemoveOrder.invoke() }) {
                Text(stringResource(R.string.favorite_orders_delete))
            }
        }
    }
}

@Composable
private fun Subtotal(state: InitializedState) {
    Row {
        Text(stringResource(R.string.checkout_subtotal), modifier = Modifier.weight(1f))
        Text(state.cart.cart.subtotal.formatAsCurrency())
    }
    val disclaimerButton = state.feeDisclaimer.buttonText
    if (disclaimerButton != null) {
        TextButton(onClick = { state.feeDisclaimerState.onShowDialog() }) { Text(disclaimerButton) }
    }
}

/** The bottom sheet's content: the location sheet or the coupon message; nothing otherwise. */
@Composable
private fun CartSheet(content: BottomSheetContentState) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        when (content) {
            is LocationWinbackBottomSheetState -> {
                Text(content.title, style = MaterialTheme.typography.titleMedium)
                Text(content.message)
                Button(onClick = content.onPositiveChosen, modifier = Modifier.fillMaxWidth()) {
                    Text(content.positiveButtonText)
                }
                TextButton(onClick = { content.onNegativeChosen.invoke() }, modifier = Modifier.fillMaxWidth()) {
                    Text(content.negativeButtonText)
                }
            }
            is CouponAppliedModalState -> {
                Text(content.header, style = MaterialTheme.typography.titleMedium)
                Text(content.body)
                Button(onClick = { content.onButtonClick.invoke() }, modifier = Modifier.fillMaxWidth()) {
                    Text(content.buttonText)
                }
            }
            else -> Unit
        }
    }
}

/** The cart's dialogs: the fee disclaimer, naming a new favorite, deleting a favorite, and a failed checkout check. */
@Composable
private fun CartDialogs(state: InitializedState) {
    val actions = state.actions
    val disclaimer = state.feeDisclaimerState
    if (disclaimer.openInfoDialog) {
        AlertDialog(
            onDismissRequest = disclaimer.onDismiss,
            confirmButton = { TextButton(onClick = disclaimer.onDismiss) { Text(stringResource(R.string.widget_okay)) } },
            title = disclaimer.title?.let { title -> { Text(title) } },
            text = disclaimer.body?.let { body -> { Text(body) } },
        )
    }
    if (state.isSaveDialogVisible) {
        AlertDialog(
            onDismissRequest = { actions.onDismissSaveDialog.invoke() },
            confirmButton = {
                TextButton(onClick = { actions.onSave.invoke() }) {
                    Text(stringResource(R.string.favorite_orders_name_favorite_save))
                }
            },
            dismissButton = {
                TextButton(onClick = { actions.onDismissSaveDialog.invoke() }) {
                    Text(stringResource(R.string.favorite_orders_cancel))
                }
            },
            title = { Text(stringResource(R.string.favorite_orders_name_favorite_title)) },
            text = {
                OutlinedTextField(
                    value = state.faveOrderName,
                    onValueChange = { name -> actions.onOrderNameChanged.invoke(name) },
                    label = { Text(stringResource(R.string.favorite_orders_name_favorite_hint)) },
                )
            },
        )
    }
    val favorites = state.favoriteOrders as? SaveOrderState.Visible
    if (state.isDeleteDialogVisible && favorites != null) {
        AlertDialog(
            onDismissRequest = { actions.onDismissDeleteDialog.invoke() },
            confirmButton = {
                TextButton(onClick = { actions.onDismissDeleteDialog.invoke() }) {
                    Text(stringResource(R.string.favorite_orders_cancel))
                }
            },
            title = { Text(stringResource(R.string.favorite_orders_delete_title)) },
            text = {
                Column {
                    Text(stringResource(R.string.favorite_orders_delete_subtitle))
                    favorites.favoriteOrders.forEach { favorite ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(favorite.name.orEmpty(), modifier = Modifier.weight(1f))
                            TextButton(onClick = { actions.onDelete.invoke(favorite) }) {
                                Text(stringResource(R.string.favorite_orders_delete))
                            }
                        }
                    }
                }
            },
        )
    }
    val dialog = state.dialogState
    if (dialog != null) {
        AlertDialog(
            onDismissRequest = { actions.onDismissBottomSheet.invoke() },
            confirmButton = {
                TextButton(onClick = { actions.onDismissBottomSheet.invoke() }) { Text(stringResource(R.string.widget_okay)) }
            },
            title = { Text(stringResource(R.string.widget_oops_something_went_wrong)) },
            text = { Text(dialog.message ?: stringResource(R.string.widget_something_went_wrong_try_again)) },
        )
    }
}
