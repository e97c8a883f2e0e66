package app.cart2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart3.CartUpsellItem
import app.cart3.InProgressCart
import app.compose3.AppBarAction
import app.disclaimer.CartDisclaimerContent
import app.favorite.orders.SaveOrderState
import cart.AppliedRewardCardState
import cart.BottomSheetContentState
import cart.CartDetails
import cart.CartFooterState
import cart.CartHeaderRowModel
import cart.CartHeaderState
import cart.CartNotice
import cart.CartProductDisplayModel
import cart.CartSummary
import cart.CartToolbarState
import cart.CartUpsellDisplayModel
import cart.FarAwayBannerState
import cart.FavoritesEnabledState
import cart.NotScrolled
import cartmodel.CartTimeDisplayType
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.production.R
import eventstream.EventStream
import favorites.FavoriteOrdersState
import feedisclaimer.FeeDisclaimerDialogState
import kotlinx.collections.immutable.persistentListOf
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
            val hostState = remember { SnackbarHostState() }
            val snackbarScope = rememberCoroutineScope()
            val change = stringResource(R.string.widget_change)
            val edit = stringResource(R.string.widget_edit)
            val remove = stringResource(R.string.pdp_remove)
            val items = cart.cart.items
            val favorites = favoriteOrders as? SaveOrderState.Visible
            InitializedState(
                toolbar = CartToolbarState(
                    AppBarAction(rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack), stringResource(R.string.toolbar_back), { actions.onBack.invoke() }, true),
                    NotScrolled(cart.restaurant.name.orEmpty()),
                ),
                header = CartHeaderState(
                    persistentListOf(
                        CartHeaderRowModel(0, CartLabels.deliveryModeLabel(cart.cart.deliveryMode), "", true, { actions.onChangeOrderType.invoke() }, change, change),
                        CartHeaderRowModel(0, CartLabels.fulfillmentTimeLabel(cartTimeDisplayType), "", true, { actions.onChangeOrderTime.invoke() }, change, change),
                    ),
                ),
                banner = if (messageState is CartMessageState.FarAway) {
                    FarAwayBannerState(
                        stringResource(R.string.dashboard_it_looks_like_you_re_a_little_far_away_is_this_the_right_store),
                        actions.onFarAwayBannerDismissed,
                    )
                } else {
                    null
                },
                summary = CartSummary(
                    items.map { item ->
                        val product = cart.menu.findProductById(item.productId)
                        CartProductDisplayModel(
                            item.name, "", item.name, item.options.joinToString { it.name }, item.totalCost.formatAsCurrency(),
                            if (product != null) edit else "",
                            {
                                if (product != null) {
                                    actions.onEditCartItem.invoke(item, product, item.options.map { OptionChoicePair(it.optionId, it.quantity) })
                                }
                            },
                            edit, remove, { actions.onRemoveCartItem.invoke(item) }, remove, item.quantity,
                            (1..maxOf(item.quantity, 10)).toList(), { quantity -> actions.onCartItemQuantityChanged.invoke(quantity, item) },
                            "${item.name} ${item.quantity}",
                        )
                    },
                    if (items.isEmpty()) stringResource(R.string.cart_empty_add_items_to_check_out) else null,
                    stringResource(R.string.favorite_orders_browse_menu),
                    if (items.isEmpty()) ({ actions.onViewMenu.invoke() }) else ({ actions.onAddMoreItems.invoke() }),
                ),
                details = CartDetails(
                    cart.cart.upsells.orEmpty().filterIsInstance<CartUpsellItem>().map { upsell ->
                        CartUpsellDisplayModel({ actions.onUpsellClicked.invoke(upsell) }, upsell.name, upsell.cost, "")
                    },
                    appliedRedeemable?.let { redeemable ->
                        AppliedRewardCardState(
                            redeemable.name, redeemable.name, { actions.onViewReward.invoke(redeemable) },
                            { actions.onRemoveReward.invoke() }, stringResource(R.string.rewards_remove),
                        )
                    },
                    if (user == null) ({ actions.onSignInSignUp.invoke() }) else null,
                ),
                message = if (favorites != null && showSaveOrderBanner) {
                    ShownMessage(
                        SaveOrderMessage(
                            stringResource(R.string.favorite_orders_name_favorite_subtitle),
                            stringResource(R.string.widget_dismiss),
                            onSaveOrderBannerDismissed,
                        ),
                    )
                } else {
                    NoMessage
                },
                notice = feeDisclaimer.buttonText?.let { text -> CartNotice(text) { feeDisclaimerState.onShowDialog() } },
                footer = CartFooterState(
                    favorites?.let { FavoritesEnabledState(stringResource(R.string.cart_save), it.isSaving, false) { actions.onClickSaveOrder.invoke() } },
                    if (favorites != null && favorites.favoriteOrders.isNotEmpty()) ({ actions.onClickRemoveOrder.invoke() }) else null,
                    cart.cart.subtotal.formatAsCurrency(),
                ),
                actions = actions,
                scrollState = scrollState,
                sheetState = sheetState,
                sheetContent = sheetContent,
                hostState = hostState,
                snackbarScope = snackbarScope,
                cart = cart,
                feeDisclaimerState = feeDisclaimerState,
                faveOrderName = faveOrderName,
                isSaveDialogVisible = isSaveDialogVisible,
                isDeleteDialogVisible = isDeleteDialogVisible,
                favoriteOrders = favoriteOrders,
                dialogState = dialogState,
            )
        }

        /**
         * Draws [state]: the empty cart, or the loaded cart (CartScreenLambda variant 1: the toolbar, content and
         * sheet) with its dialogs (variant 2).
         */
        @JvmStatic
        fun RenderCartState(state: CartScreenState, composer: Any, changed: Int) {
            when (state) {
                is InitializedState -> {
                    CartScreenLambda(state, 0, 1).invoke(composer, 1)
                    CartScreenLambda(state, 0, 2).invoke(composer, 1)
                }
                is CartEmptyState -> inComposition(composer) { EmptyCart() }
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
                    state.snackbarScope.launch { state.hostState.showSnackbar(message, dismiss) }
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
 * The loaded cart screen as its content (ScaffoldContent, CartScreenLambda) draws it: the [toolbar], the sections
 * ([header] rows, far-away [banner], the lines' [summary], [details], the save-order [message], the fee
 * disclaimer's [notice], the [footer]) with the [actions] their controls call, the bottom sheet ([sheetState]
 * showing [sheetContent]) and the snackbar host with the scope its snackbars run in; the dialogs' values and the
 * [cart] (whose emptiness the messages tell apart) beside them.
 */
data class InitializedState internal constructor(
    @JvmField val toolbar: CartToolbarState,
    val header: CartHeaderState,
    val banner: FarAwayBannerState?,
    val summary: CartSummary,
    val details: CartDetails,
    val message: CartMessageCard,
    val notice: CartNotice?,
    val footer: CartFooterState?,
    val actions: CartActions,
    val scrollState: ScrollState,
    val sheetState: BottomSheetScaffoldState,
    val sheetContent: BottomSheetContentState,
    val hostState: SnackbarHostState,
    val snackbarScope: CoroutineScope,
    val cart: InProgressCart,
    internal val feeDisclaimerState: FeeDisclaimerDialogState,
    val faveOrderName: EditableText,
    val isSaveDialogVisible: Boolean,
    val isDeleteDialogVisible: Boolean,
    val favoriteOrders: FavoriteOrdersState?,
    val dialogState: CartDialogState?,
) : CartScreenState()

@androidx.compose.runtime.Composable
private fun EmptyCart() {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.cart_empty_add_items_to_check_out), style = MaterialTheme.typography.bodyLarge)
    }
}
