/*
 * Drives the cart screen's Compose content for a CartFragment, and kind chooses the behaviour.
 * Kind 0 applies the fragment's selected theme and hosts a kind 1 instance as its content. Kind 1
 * collects the view model's flows and wires view model and fragment methods into one CartActions.
 * It then keeps callbacks and effects in composer slots, picks the bottom sheet content, builds
 * the screen state and renders it; when there is no cart it renders CartEmptyState instead. Any
 * other kind ignores its arguments and dispatches RESULT_RECEIVED to the view model, and
 * CartResultListener calls it with kind 2.
 */
package app.cart2

import androidx.compose.foundation.q_2
import androidx.compose.foundation.w0_2
import androidx.compose.ui.platform.r_2
import androidx.activity.result.contract.ActivityResultContracts
import app.common.FragmentCallback
import app.rewards.ui2.ToggleStateAction
import app.dashboard.ReferenceDispatcher
import app.deals.detail.FunctionDispatchReference
import app.receipt.ReceiptCoroutine
import app.sheet.ScaffoldComposables
import cart.BottomSheetContentState
import cart.CouponAppliedModalState
import cart.EmptyBottomSheetState
import cart.LocationWinbackBottomSheetState
import cartmodel.CartTimeDisplayType
import app.cart3.InProgressCart
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.features.cart.CartFragment
import com.selnonex.dairyqueen.production.R
import common.ActivityResultLaunchers
import common.LifecycleStateCollection
import composelambda.ComposableLambdaHolder
import defaults.DefaultValueLambda
import failures.ComposeFailures
import favorites.FavoriteOrdersState
import feedisclaimer.FeeDisclaimerDialogState
import launcher.LaunchPermissionsAction
import permissions.PermissionResultCallback
import runtime.ComposeContext
import runtime.Effects
import runtime.MutableValueHolder
import runtime.SlotMarkers
import saveable.SaveableStates
import theme.ThemeProvider
import ui.text.EditableText
import util.EventFlows
import util.StateCollection
import util.StringResources
import java.util.Locale
import kotlin.reflect.KFunction

/**
 * kind is fixed at construction and checked on every invoke. fragment supplies the view model, the
 * theme and the navigation targets for all kinds.
 */
class CartContentLambda(
    @JvmField val fragment: CartFragment,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch returns Unit. Any kind other than 0 or 1 falls through to the dispatch branch
     * rather than failing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // The composable kinds cast p1 to ComposeContext and p2 to Int, so any other argument
            // types throw ClassCastException here.
            val composer = p1 as ComposeContext
            val changed = p2 as Int
            // The changed bits decide whether any work is done. For example, changed = 2 gives
            // shouldRender(0, false), changed = 3 gives (1, true) and changed = 0 gives (0, true).
            // When it refuses, skipGroup keeps the composer's group structure in step without
            // emitting anything.
            if (composer.shouldRender(changed and 1, changed and 3 != 2)) {
                // The content is a new kind 1 instance for the same fragment, passed through
                // ComposableLambdaHolder.remember with a fixed key. The theme and the cart body
                // therefore share one fragment and view model.
                ThemeProvider.Provide(
                    fragment.getSelectedTheme.theme,
                    ComposableLambdaHolder.remember(-1293416588, CartContentLambda(fragment, 1), composer),
                    composer,
                    48
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }
        1 -> {
            val composer = p1 as ComposeContext
            val changed = p2 as Int
            // This is the same skip test as kind 0, and the whole screen body below runs only when
            // it passes.
            if (composer.shouldRender(changed and 1, changed and 3 != 2)) {
                // All holders are created first and unwrapped afterwards. cart and user go through
                // LifecycleStateCollection, and every other flow goes through StateCollection.
                val isLoadingState = StateCollection.collect(fragment.viewModel.isLoading, composer)
                val cartState = LifecycleStateCollection.collect(fragment.viewModel.cart, composer)
                val isApplyingCouponState = StateCollection.collect(fragment.viewModel.isApplyingCoupon, composer)
                val cartTimeDisplayTypeState = StateCollection.collect(fragment.viewModel.cartTimeDisplayType, composer)
                val userState = LifecycleStateCollection.collect(fragment.viewModel.user, composer)
                val rewardPointsState = StateCollection.collect(fragment.viewModel.rewardPoints, composer)
                val appliedRedeemableState = StateCollection.collect(fragment.viewModel.appliedRedeemable, composer)
                val redeemablesState = StateCollection.collect(fragment.viewModel.redeemables, composer)
                val bottomSheetState = StateCollection.collect(fragment.viewModel.bottomSheetState, composer)
                val eventsState = StateCollection.collect(fragment.viewModel.events, composer)
                val showSaveOrderBannerState = StateCollection.collect(fragment.viewModel.showSaveOrderBanner, composer)
                val favoriteOrdersState = StateCollection.collect(fragment.viewModel.favoriteOrders, composer)
                val faveOrderNameState = StateCollection.collect(fragment.viewModel.faveOrderName, composer)
                val saveDialogState = StateCollection.collect(fragment.viewModel.isSaveDialogVisible, composer)
                val deleteDialogState = StateCollection.collect(fragment.viewModel.isDeleteDialogVisible, composer)
                val messageStateHolder = StateCollection.collect(fragment.viewModel.cartMessageState, composer)
                val dialogStateHolder = StateCollection.collect(fragment.viewModel.dialogState, composer)
                // feeDisclaimer is read as a plain property, not collected. It may be null; in
                // that case the fee disclaimer block passes a null title and text.
                val feeDisclaimer = fragment.viewModel.feeDisclaimer
                // These casts fix each value's type. isLoading, isApplyingCoupon, both dialog
                // flags, cartTimeDisplayType, faveOrderName and bottomSheet must be non-null.
                // cart, user, rewardPoints, redeemables, appliedRedeemable, favoriteOrders,
                // messageState and dialogState may be null. A value of another type throws here.
                val isLoading = isLoadingState.value as Boolean
                val cart = cartState.value as InProgressCart?
                val isApplyingCoupon = isApplyingCouponState.value as Boolean
                val cartTimeDisplayType = cartTimeDisplayTypeState.value as CartTimeDisplayType
                val user = userState.value as User?
                val rewardPoints = rewardPointsState.value as Int?
                val redeemables = redeemablesState.value as List<*>?
                val appliedRedeemable = appliedRedeemableState.value as Redeemable?
                val favoriteOrders = favoriteOrdersState.value as FavoriteOrdersState?
                val faveOrderName = faveOrderNameState.value as EditableText
                val isSaveDialogVisible = saveDialogState.value as Boolean
                val isDeleteDialogVisible = deleteDialogState.value as Boolean
                val messageState = messageStateHolder.value as CartMessageState?
                val dialogState = dialogStateHolder.value as CartDialogState?
                val bottomSheet = bottomSheetState.value as CartBottomSheet
                // latestCart reads the same holder as cart, so both hold the same value. It is
                // captured only by the FragmentCallback inside cartActions.
                val latestCart = cartState.value as InProgressCart?

                val onInitialization = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onInitialization", "onInitialization()V", 0, 10)
                val onBack = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onBack", "onBack()V", 0, 16)
                val onFarAwayBannerDismissed = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onFarAwayBannerDismissed", "onFarAwayBannerDismissed()V", 0, 17)
                val onSaveOrderBannerDismissed = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onSaveOrderBannerDismissed", "onSaveOrderBannerDismissed()V", 0, 18)
                val onChangeOrderType = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onChangeOrderType", "onChangeOrderType()V", 0, 19)
                val onChangeOrderTime = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onChangeOrderTime", "onChangeOrderTime()V", 0, 20)
                val onNavigateToEditItem = r_2(3, fragment, CartFragment::class.java, "onNavigateToEditItem", "onNavigateToEditItem(Lcom/selnonex/dairyqueen/common/domain/cart/CartItem;Lcom/selnonex/dairyqueen/common/domain/menu/MenuProduct;Ljava/util/List;)V", 0, 7)
                val onRemoveCartItem = CartFunctionReference(1, fragment.viewModel, CartViewModel::class.java, "onRemoveCartItem", "onRemoveCartItem(Lcom/selnonex/dairyqueen/common/domain/cart/CartItem;)V", 0, 1)
                val onCartItemQuantityChanged = w0_2(2, fragment.viewModel, CartViewModel::class.java, "onCartItemQuantityChanged", "onCartItemQuantityChanged(ILcom/selnonex/dairyqueen/common/domain/cart/CartItem;)V", 0, 5)
                val onNavigateToMenu = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onNavigateToMenu", "onNavigateToMenu()V", 0, 3)
                val onUpsellClicked = ReferenceDispatcher(1, fragment.viewModel, CartViewModel::class.java, "onUpsellClicked", "onUpsellClicked(Lcom/selnonex/dairyqueen/common/domain/cart/CartUpsellItem;)V", 0, 26)
                // This targets the same fragment method as onNavigateToMenu; the two references
                // differ only in their last argument.
                val onNavigateToMenuFromCategory = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onNavigateToMenu", "onNavigateToMenu()V", 0, 4)
                val onRemoveReward = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onRemoveReward", "onRemoveReward()V", 0, 5)
                val onNavigateToRewardOrDeal = ReferenceDispatcher(1, fragment, CartFragment::class.java, "onNavigateToRewardOrDeal", "onNavigateToRewardOrDeal(Lcom/selnonex/dairyqueen/common/domain/loyalty/Redeemable;)V", 0, 27)
                val onNavigateToSignInSignUp = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onNavigateToSignInSignUp", "onNavigateToSignInSignUp()V", 0, 6)
                // onValidateAndCheckout calls the view model's onCheckout, while
                // onNavigateToCheckout calls the fragment. The location winback sheet's negative
                // button also runs onValidateAndCheckout.
                val onValidateAndCheckout = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onCheckout", "onCheckout()V", 0, 7)
                val onNavigateToCheckout = FunctionDispatchReference(0, fragment, CartFragment::class.java, "onNavigateToCheckout", "onNavigateToCheckout()V", 0, 8)
                val markEventHandled = ReferenceDispatcher(1, fragment.viewModel, CartViewModel::class.java, "markEventHandled", "markEventHandled(Lcom/selnonex/dairyqueen/features/cart/CartViewModel\$Event;)V", 0, 28)
                val onBottomSheetDismissed = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onBottomSheetDismissed", "onBottomSheetDismissed()V", 0, 9)
                // The two dismiss references map to onDismissSaveDialog and onDismissDeleteDialog,
                // whose names differ from the vals that hold them.
                val onSaveFavoriteDismissed = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onDismissSaveDialog", "onDismissSaveDialog()V", 0, 11)
                val onDeleteFavoriteDismissed = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onDismissDeleteDialog", "onDismissDeleteDialog()V", 0, 12)
                val onSaveFavoriteOrder = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onSaveFavoriteOrder", "onSaveFavoriteOrder()V", 0, 13)
                val onDeleteFavoriteOrder = ReferenceDispatcher(1, fragment.viewModel, CartViewModel::class.java, "onDeleteFavoriteOrder", "onDeleteFavoriteOrder(Lcom/selnonex/dairyqueen/common/domain/favorites/FavoriteOrder;)V", 0, 29)
                val onShowDeleteFavoriteDialog = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onShowDeleteDialog", "onShowDeleteDialog()V", 0, 14)
                val onShowSaveFavoriteDialog = FunctionDispatchReference(0, fragment.viewModel, CartViewModel::class.java, "onShowSaveDialog", "onShowSaveDialog()V", 0, 15)
                // This takes the edited text field value. The current name comes back through the
                // faveOrderName flow collected above.
                val onFaveOrderNameChanged = CartFunctionReference(1, fragment.viewModel, CartViewModel::class.java, "onFavoriteOrderNameChanged", "onFavoriteOrderNameChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0, 0)
                // CartActions is built by position, so the argument order must match its
                // constructor. Swapping two references of the same arity would still compile but
                // call the wrong method. The fifth entry is a FragmentCallback capturing
                // latestCart. A new CartActions is built on each run, and this is the value the
                // composer.changed(cartActions) checks below compare.
                val cartActions = CartActions(
                    onInitialization,
                    onBack,
                    onFarAwayBannerDismissed,
                    onSaveOrderBannerDismissed,
                    FragmentCallback(12, fragment, latestCart),
                    onChangeOrderType,
                    onChangeOrderTime,
                    onNavigateToEditItem,
                    onRemoveCartItem,
                    onCartItemQuantityChanged,
                    onNavigateToMenu,
                    onUpsellClicked,
                    onNavigateToMenuFromCategory,
                    onRemoveReward,
                    onNavigateToRewardOrDeal,
                    onNavigateToSignInSignUp,
                    onValidateAndCheckout,
                    onNavigateToCheckout,
                    onBottomSheetDismissed,
                    markEventHandled,
                    onSaveFavoriteOrder,
                    onShowSaveFavoriteDialog,
                    onShowDeleteFavoriteDialog,
                    onSaveFavoriteDismissed,
                    onDeleteFavoriteDismissed,
                    onDeleteFavoriteOrder,
                    onFaveOrderNameChanged,
                )

                // The events list may be null. EventFlows.fromList turns it into the stream that
                // keys the cart effect launched further down.
                val events = EventFlows.fromList(eventsState.value as List<*>?)
                // The scroll state is taken from the composer here and passed unchanged into
                // buildCartState.
                val scrollState = q_2.l(composer)
                val showSaveOrderBanner = showSaveOrderBannerState.value as Boolean
                val viewModel = fragment.viewModel
                // The same remember pattern is used throughout this body. nextSlot returns the
                // stored value, or SlotMarkers.EMPTY on first composition. A new object is built
                // and stored with updateSlot only when the slot is empty or a key changed, so
                // recompositions reuse one instance. Here the key is the view model instance.
                val viewModelChanged = composer.changedInstance(viewModel)
                var rememberedBannerDismiss = composer.nextSlot()
                val empty = SlotMarkers.EMPTY
                if (viewModelChanged || rememberedBannerDismiss === empty) {
                    // This is a second reference to onSaveOrderBannerDismissed, besides the one in
                    // cartActions. This remembered one is passed to buildCartState separately.
                    rememberedBannerDismiss = FunctionDispatchReference(0, viewModel, CartViewModel::class.java, "onSaveOrderBannerDismissed", "onSaveOrderBannerDismissed()V", 0, 21)
                    composer.updateSlot(rememberedBannerDismiss)
                }
                // The slot value is cast to KFunction and then to Function0; a slot holding
                // anything else would throw here.
                val rememberedOnSaveOrderBannerDismissed = (rememberedBannerDismiss as KFunction<*>) as Function0<Unit>
                // This group is closed on both paths, in the null-cart branch and at the end of
                // the cart branch. An unbalanced start and end would corrupt the composer's group
                // structure.
                composer.startGroup(-438766037)
                // The restaurant's store number is the key for the effect launched with the
                // ReceiptCoroutine. It is null when there is no cart or no restaurant. The
                // coroutine itself is rebuilt only when cartActions changes.
                val rememberedStoreNumber = cart?.restaurant?.storeNumber
                val changedActions = composer.changed(cartActions)
                var rememberedSideEffect = composer.nextSlot()
                if (changedActions || rememberedSideEffect === empty) {
                    rememberedSideEffect = ReceiptCoroutine(cartActions, null, 12)
                    composer.updateSlot(rememberedSideEffect)
                }
                Effects.launch(composer, rememberedStoreNumber, rememberedSideEffect as Function2<*, *, *>)
                val screenState: CartScreenState
                // With no cart, the fee disclaimer state, permission launcher, bottom sheet and
                // event effect are never set up in this composition.
                if (cart == null) {
                    screenState = CartEmptyState.INSTANCE
                    composer.endGroup(false)
                } else {
                    // With no inputs, no key resets the saved state. The initializer
                    // DefaultValueLambda(11) is remembered once, only while its slot is empty.
                    val inputs = arrayOfNulls<Any>(0)
                    var rememberedInit = composer.nextSlot()
                    if (rememberedInit === empty) {
                        rememberedInit = DefaultValueLambda(11)
                        composer.updateSlot(rememberedInit)
                    }
                    // The saved holder's value, read as a Boolean, says whether the fee disclaimer
                    // dialog is shown.
                    val feeDisclaimerVisibleState = SaveableStates.rememberSaved(inputs, rememberedInit as Function0<*>, composer, 48) as MutableValueHolder
                    val showFeeDisclaimerDialog = feeDisclaimerVisibleState.value as Boolean
                    // Title and text are both null when the view model has no fee disclaimer.
                    val feeDisclaimerTitle = if (feeDisclaimer != null) feeDisclaimer.title else null
                    val feeDisclaimerText = if (feeDisclaimer != null) feeDisclaimer.text else null
                    // Both actions are keyed on the same holder and differ only in their second
                    // argument, 1 or 2. They sit in separate slots, so each keeps its own
                    // instance.
                    val changedShowState = composer.changed(feeDisclaimerVisibleState)
                    var rememberedShowFeeDisclaimerDialog = composer.nextSlot()
                    if (changedShowState || rememberedShowFeeDisclaimerDialog === empty) {
                        rememberedShowFeeDisclaimerDialog = ToggleStateAction(feeDisclaimerVisibleState, 1)
                        composer.updateSlot(rememberedShowFeeDisclaimerDialog)
                    }
                    val onShowFeeDisclaimerDialog = rememberedShowFeeDisclaimerDialog as Function0<Unit>
                    val changedHideState = composer.changed(feeDisclaimerVisibleState)
                    var rememberedHideFeeDisclaimerDialog = composer.nextSlot()
                    if (changedHideState || rememberedHideFeeDisclaimerDialog === empty) {
                        rememberedHideFeeDisclaimerDialog = ToggleStateAction(feeDisclaimerVisibleState, 2)
                        composer.updateSlot(rememberedHideFeeDisclaimerDialog)
                    }
                    val onHideFeeDisclaimerDialog = rememberedHideFeeDisclaimerDialog as Function0<Unit>
                    // This bundles the shown flag, title, text and both actions into the state
                    // handed to buildCartState.
                    val feeDisclaimerState = FeeDisclaimerDialogState(
                        showFeeDisclaimerDialog,
                        feeDisclaimerTitle,
                        feeDisclaimerText,
                        onShowFeeDisclaimerDialog,
                        onHideFeeDisclaimerDialog,
                    )
                    // A new contract object is created on each run. rememberLauncher receives it
                    // with the remembered result callback, which is rebuilt only when cartActions
                    // changes.
                    val permissionsContract = ActivityResultContracts.RequestMultiplePermissions()
                    val changedActionsForPermissions = composer.changed(cartActions)
                    var rememberedPermissionResult = composer.nextSlot()
                    if (changedActionsForPermissions || rememberedPermissionResult === empty) {
                        rememberedPermissionResult = PermissionResultCallback(cartActions, 5)
                        composer.updateSlot(rememberedPermissionResult)
                    }
                    val permissionLauncher = ActivityResultLaunchers.rememberLauncher(
                        permissionsContract,
                        rememberedPermissionResult as Function1<*, *>,
                        composer
                    )
                    // requestLocationPermissions is keyed on the launcher instance, so a new
                    // launcher yields a new action. This action is the location winback sheet's
                    // positive button.
                    val changedActivityLauncher = composer.changedInstance(permissionLauncher)
                    var rememberedRequestLocationPermissions = composer.nextSlot()
                    if (changedActivityLauncher || rememberedRequestLocationPermissions === empty) {
                        rememberedRequestLocationPermissions = LaunchPermissionsAction(permissionLauncher, 3)
                        composer.updateSlot(rememberedRequestLocationPermissions)
                    }
                    val requestLocationPermissions = rememberedRequestLocationPermissions as Function0<Unit>
                    val sheetContent: BottomSheetContentState
                    // bottomSheet chooses the sheet content. LocationWinbackSheet gives the
                    // location winback sheet, MessageSheet gives a coupon-applied modal and
                    // HiddenSheet gives the empty state. Each branch opens and closes its own
                    // group with a distinct key, so the composer can tell the branches apart.
                    if (bottomSheet is LocationWinbackSheet) {
                        composer.startGroup(2126416314)
                        // The title, subtitle and button labels come from string resources. The
                        // positive button requests location permissions, and the negative button
                        // runs onValidateAndCheckout.
                        sheetContent = LocationWinbackBottomSheetState(
                            StringResources.get(R.string.location_winback_bottom_sheet_title, composer),
                            StringResources.get(R.string.location_winback_bottom_sheet_subtitle, composer),
                            StringResources.get(R.string.location_winback_bottom_sheet_positive_button, composer),
                            requestLocationPermissions,
                            StringResources.get(R.string.location_winback_bottom_sheet_negative_button, composer),
                            onValidateAndCheckout
                        )
                        composer.endGroup(false)
                    } else if (bottomSheet is MessageSheet) {
                        composer.startGroup(2127072863)
                        // Title and message come from the MessageSheet itself. The single okay
                        // button dismisses the sheet through the view model.
                        sheetContent = CouponAppliedModalState(
                            bottomSheet.title,
                            bottomSheet.message,
                            StringResources.get(R.string.widget_okay, composer),
                            onBottomSheetDismissed
                        )
                        composer.endGroup(false)
                    } else {
                        // Any subtype other than the three checked here throws from
                        // ComposeFailures.noWhenBranch. A new CartBottomSheet subtype therefore
                        // needs a branch here.
                        if (bottomSheet !is HiddenSheet) {
                            throw ComposeFailures.noWhenBranch(1592612347, composer, false)
                        }
                        // The hidden case records an empty group, so every branch leaves a group
                        // at this point.
                        composer.startGroup(1592646317)
                        composer.endGroup(false)
                        sheetContent = EmptyBottomSheetState.INSTANCE
                    }

                    // This combines the collected values, the fee disclaimer state, the actions
                    // and the scroll state into the screen state. It also adds a sheet state from
                    // rememberSheetState. That sheet state's last argument is true for any content
                    // except EmptyBottomSheetState, and onBottomSheetDismissed is its dismiss
                    // callback.
                    val contentState = CartScreenState.buildCartState(
                        isLoading,
                        feeDisclaimerState,
                        cart,
                        isApplyingCoupon,
                        cartTimeDisplayType,
                        user,
                        rewardPoints,
                        redeemables,
                        appliedRedeemable,
                        favoriteOrders,
                        faveOrderName,
                        isSaveDialogVisible,
                        isDeleteDialogVisible,
                        messageState,
                        dialogState,
                        feeDisclaimer,
                        cartActions,
                        scrollState,
                        ScaffoldComposables.rememberSheetState(0, composer, onBottomSheetDismissed, sheetContent !is EmptyBottomSheetState),
                        sheetContent,
                        showSaveOrderBanner,
                        rememberedOnSaveOrderBannerDismissed,
                        composer
                    )

                    // The messages are resolved here because resolving them needs the composer.
                    // The effect then receives them as plain strings.
                    val emptyCartMessage = StringResources.get(R.string.cart_empty_add_items_to_check_out, composer)
                    val somethingWentWrongMessage = StringResources.get(R.string.widget_something_went_wrong, composer)
                    val addedToBagMessage = StringResources.get(R.string.cart_your_items_have_been_added_to_your_bag, composer)
                    val itemsNotTransferredMessage = StringResources.get(R.string.cart_some_items_could_not_be_transferred, composer)
                    val signInSuccessMessage = StringResources.get(R.string.cart_sign_in_success_snackbar, composer)
                    val favoriteErrorMessage = StringResources.get(R.string.cart_favorite_orders_generic_error, composer)
                    // The saved-favorite message embeds the current name text. Each edit of the
                    // name therefore yields a new string, which rebuilds the cart effect below.
                    val favoriteSavedMessage = StringResources.format(R.string.cart_favorite_orders_success_saved, arrayOf<Any?>(faveOrderName.text), composer)
                    val favoriteReorderMessage = StringResources.get(R.string.cart_favorite_reorders_success, composer)
                    val tryAgainMessage = StringResources.get(R.string.widget_something_went_wrong_try_again, composer)
                    // The text is upper-cased with Locale.ROOT so the result does not depend on
                    // the device locale; for example, "dismiss" becomes "DISMISS".
                    val dismissMessage = StringResources.get(R.string.widget_dismiss, composer).uppercase(Locale.ROOT)
                    // Every check must run so the composer records each input
                    val changed12 = composer.changedInstance(events) or composer.changedInstance(contentState) or
                            composer.changed(emptyCartMessage) or composer.changed(somethingWentWrongMessage) or
                            composer.changed(signInSuccessMessage) or composer.changed(addedToBagMessage) or
                            composer.changed(itemsNotTransferredMessage) or composer.changed(favoriteErrorMessage) or
                            composer.changed(favoriteSavedMessage) or composer.changed(favoriteReorderMessage) or
                            composer.changed(tryAgainMessage) or composer.changed(dismissMessage) or
                            composer.changed(cartActions)
                    // The cart effect is rebuilt when events, the screen state, any message or
                    // cartActions changes. It is launched keyed on events.
                    var rememberedCartEffect = composer.nextSlot()
                    if (changed12 || rememberedCartEffect === empty) {
                        // It is created with a null completion. CartSubmitSuspendLambda.create
                        // makes a copy bound to the real continuation each time it is started.
                        rememberedCartEffect = CartSubmitSuspendLambda(
                            events,
                            contentState,
                            emptyCartMessage,
                            somethingWentWrongMessage,
                            signInSuccessMessage,
                            addedToBagMessage,
                            itemsNotTransferredMessage,
                            favoriteErrorMessage,
                            favoriteSavedMessage,
                            favoriteReorderMessage,
                            tryAgainMessage,
                            dismissMessage,
                            cartActions,
                            null
                        )
                        composer.updateSlot(rememberedCartEffect)
                    }
                    Effects.launch(composer, events, rememberedCartEffect as Function2<*, *, *>)
                    // This closes the group opened before the store-number effect.
                    composer.endGroup(false)
                    screenState = contentState
                }
                // Either CartEmptyState or the built content state is rendered here.
                CartScreenState.RenderCartState(screenState, composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        else -> {
            // This branch is reached for any kind other than 0 and 1. Both arguments are ignored,
            // so CartResultListener can pass its request key and bundle.
            fragment.viewModel.dispatch(CartAction.RESULT_RECEIVED)
            Unit
        }
    }
}
