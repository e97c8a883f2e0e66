/*
 * A single Function2 class serves as several dashboard callbacks, and the kind value given at
 * construction picks which one runs. Kind 0 wraps the dashboard in ThemeProvider with the
 * fragment's theme. Its content is a new instance of this class with kind 4, which builds
 * twenty-three callbacks from the fragment and its view models and passes them, bundled in
 * DashboardActions, to DashboardScreen.DashboardContent. Kinds 1 to 3 take fragment results and
 * forward them to the dashboard view model or to DashboardFragment helpers. Every branch reads the
 * fragment's properties afresh on each call instead of holding copies.
 */
package app.dashboard

import android.os.Bundle
import app.account.AccountViewModel
import app.favorite.orders.FavoriteOrdersViewModel
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment
import theme.ThemeProvider

/**
 * The kind value is never validated. Any value other than 0 to 3, including the 4 used by the
 * themed wrapper, runs the else branch.
 */
class DashboardContentLambda3(
    val fragment: DashboardFragment,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * This covers the generic casts of the remembered callbacks to FunctionN types in the
     * DashboardActions call, which cannot check the type arguments at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Because kind is fixed at construction, one instance always takes the same branch.
        when (kind) {
            0 -> {
                val composer = p0 as h3.s_2
                // Only the low two bits of changed reach the check. For changed = 3 it passes 1
                // and true. For changed = 2 it passes 0 and false. For changed = 6 it also passes
                // 0 and false, since 6 and 3 is 2.
                val changed = p1 as Int
                // Skip when the composer reports nothing changed.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val fragment = this.fragment
                    val getTheme = fragment.getTheme
                    // The content argument is a fresh kind 4 instance of this class, so the
                    // dashboard content from the else branch is built inside the theme taken from
                    // fragment.getTheme.
                    ThemeProvider.provide(
                        getTheme.theme,
                        p3.k_2.c(-857714360, DashboardContentLambda3(fragment, 4), composer),
                        composer,
                        48
                    )
                } else {
                    // This runs when the check returns false, and no theme or content is built on
                    // this call.
                    composer.R()
                }
                return Unit
            }
            1 -> {
                // Both arguments are ignored, so any result just sends ResultReceived to the
                // dashboard view model.
                fragment.dashboardViewModel.onEvent(DashboardEvent.ResultReceived)
                return Unit
            }
            2 -> {
                val requestKey = p0 as String
                val bundle = p1 as Bundle
                // Unlike kinds 0, 1 and 4, this branch returns the helper's result to the caller
                // instead of Unit.
                return DashboardFragment.onDeleteFavoriteOrderResult(fragment, requestKey, bundle)
            }
            3 -> {
                val requestKey = p0 as String
                val bundle = p1 as Bundle
                // This has the same argument shape as kind 2, but the call goes to the general
                // result handler. The request key and Bundle are passed on unchanged.
                return DashboardFragment.handleResult(fragment, requestKey, bundle)
            }
            else -> {
                val fragment = this.fragment
                // The holder is kept here, not its value, because its value is read twice: once
                // for the content and once more as the key and receiver of markEventHandled.
                val favoriteOrderViewModel = fragment.favoriteOrderViewModel
                val composer = p0 as h3.s_2
                val changed = p1 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val dashboardViewModel = fragment.dashboardViewModel
                    // The view model values are read and cast only when the check passes. A holder
                    // whose value is not of the expected type throws here, before any callback is
                    // built.
                    val accountViewModel = fragment.accountViewModel.value as AccountViewModel
                    val favoriteOrders = favoriteOrderViewModel.value as FavoriteOrdersViewModel

                    // Each callback is remembered and only recreated when its receiver changes.
                    val primaryChanged = composer.h(fragment)
                    var onPrimaryPromoClick = composer.L()
                    // Each L() result is compared by identity with h3.o_2.a. When they match, or
                    // when h() returns true for the block's receiver, a new reference is built,
                    // passed to i0 and used. Otherwise the L() result is used as it is.
                    val empty = h3.o_2.a
                    if (primaryChanged || onPrimaryPromoClick === empty) {
                        // A bound reference captures the fragment instance at the moment it is
                        // created. A reused value still points at the fragment that was current
                        // when it was built.
                        val reference = fragment::onPrimaryPromoClick
                        composer.i0(reference)
                        onPrimaryPromoClick = reference
                    }

                    // Each block calls h() on its own receiver, even when that receiver is the
                    // same fragment as in the block before. So every block makes exactly one h()
                    // call and one L() call, in the same fixed sequence on every pass.
                    val secondaryChanged = composer.h(fragment)
                    var onSecondaryPromoClick = composer.L()
                    if (secondaryChanged || onSecondaryPromoClick === empty) {
                        val reference = fragment::onSecondaryPromoClick
                        composer.i0(reference)
                        onSecondaryPromoClick = reference
                    }

                    val rewardsScanChanged = composer.h(fragment)
                    var navigateToRewardsScan = composer.L()
                    if (rewardsScanChanged || navigateToRewardsScan === empty) {
                        val reference = fragment::navigateToRewardsScan
                        composer.i0(reference)
                        navigateToRewardsScan = reference
                    }

                    val rewardsChanged = composer.h(fragment)
                    var navigateToRewards = composer.L()
                    if (rewardsChanged || navigateToRewards === empty) {
                        val reference = fragment::navigateToRewards
                        composer.i0(reference)
                        navigateToRewards = reference
                    }

                    val signInChanged = composer.h(fragment)
                    var navigateToSignIn = composer.L()
                    if (signInChanged || navigateToSignIn === empty) {
                        val reference = fragment::navigateToSignIn
                        composer.i0(reference)
                        navigateToSignIn = reference
                    }

                    val findLocationChanged = composer.h(fragment)
                    var navigateToFindLocation = composer.L()
                    if (findLocationChanged || navigateToFindLocation === empty) {
                        // The explicit () -> Unit type matches the Function0 cast this value gets
                        // in DashboardActions.
                        val reference: () -> Unit = fragment::navigateToFindLocation
                        composer.i0(reference)
                        navigateToFindLocation = reference
                    }

                    val confirmationChanged = composer.h(fragment)
                    var navigateToConfirmationFragment = composer.L()
                    if (confirmationChanged || navigateToConfirmationFragment === empty) {
                        val reference = fragment::navigateToConfirmationFragment
                        composer.i0(reference)
                        navigateToConfirmationFragment = reference
                    }

                    // Blocks whose method belongs to the dashboard view model pass that view model
                    // to h(), not the fragment, so the check matches the object the reference is
                    // bound to.
                    val dismissViewModel = fragment.dashboardViewModel
                    val dismissChanged = composer.h(dismissViewModel)
                    var dismissLocationFarAway = composer.L()
                    if (dismissChanged || dismissLocationFarAway === empty) {
                        // Here the reference is assigned before i0 is called, the reverse of the
                        // fragment blocks. Both forms pass the same value to i0 and use it.
                        dismissLocationFarAway = dismissViewModel::dismissLocationFarAway
                        composer.i0(dismissLocationFarAway)
                    }

                    val promoViewModel = fragment.dashboardViewModel
                    val promoChanged = composer.h(promoViewModel)
                    var promoViewed = composer.L()
                    if (promoChanged || promoViewed === empty) {
                        promoViewed = promoViewModel::promoViewed
                        composer.i0(promoViewed)
                    }

                    val bottomSheetChanged = composer.h(fragment)
                    var onBottomSheetTabViewed = composer.L()
                    if (bottomSheetChanged || onBottomSheetTabViewed === empty) {
                        val reference = fragment::onBottomSheetTabViewed
                        composer.i0(reference)
                        onBottomSheetTabViewed = reference
                    }

                    val menuViewModel = fragment.dashboardViewModel
                    val menuChanged = composer.h(menuViewModel)
                    var menuCategorySelected = composer.L()
                    if (menuChanged || menuCategorySelected === empty) {
                        menuCategorySelected = menuViewModel::menuCategorySelected
                        composer.i0(menuCategorySelected)
                    }

                    val receiptChanged = composer.h(fragment)
                    var navigateToReceipt = composer.L()
                    if (receiptChanged || navigateToReceipt === empty) {
                        val reference = fragment::navigateToReceipt
                        composer.i0(reference)
                        navigateToReceipt = reference
                    }

                    val viewFavoriteChanged = composer.h(fragment)
                    var viewFavoriteOrder = composer.L()
                    if (viewFavoriteChanged || viewFavoriteOrder === empty) {
                        val reference = fragment::viewFavoriteOrder
                        composer.i0(reference)
                        viewFavoriteOrder = reference
                    }

                    val addToCartChanged = composer.h(fragment)
                    var addFavoriteOrderToCart = composer.L()
                    if (addToCartChanged || addFavoriteOrderToCart === empty) {
                        val reference = fragment::addFavoriteOrderToCart
                        composer.i0(reference)
                        addFavoriteOrderToCart = reference
                    }

                    val showDialogViewModel = fragment.dashboardViewModel
                    val showDialogChanged = composer.h(showDialogViewModel)
                    var showDeleteDialog = composer.L()
                    if (showDialogChanged || showDeleteDialog === empty) {
                        showDeleteDialog = showDialogViewModel::showDeleteDialog
                        composer.i0(showDeleteDialog)
                    }

                    val deleteChanged = composer.h(fragment)
                    var deleteFavoriteOrder = composer.L()
                    if (deleteChanged || deleteFavoriteOrder === empty) {
                        val reference = fragment::deleteFavoriteOrder
                        composer.i0(reference)
                        deleteFavoriteOrder = reference
                    }

                    val hideDialogViewModel = fragment.dashboardViewModel
                    val hideDialogChanged = composer.h(hideDialogViewModel)
                    var hideDeleteDialog = composer.L()
                    if (hideDialogChanged || hideDeleteDialog === empty) {
                        hideDeleteDialog = hideDialogViewModel::hideDeleteDialog
                        composer.i0(hideDeleteDialog)
                    }

                    val favoriteEventChanged = composer.h(fragment)
                    var handleFavoriteOrdersEvent = composer.L()
                    if (favoriteEventChanged || handleFavoriteOrdersEvent === empty) {
                        val reference = fragment::handleFavoriteOrdersEvent
                        composer.i0(reference)
                        handleFavoriteOrdersEvent = reference
                    }

                    // This is the second read of the holder's value. This instance, not
                    // favoriteOrders from above, is both the h() argument and the receiver of
                    // markEventHandled.
                    val favoriteOrdersForEvents = favoriteOrderViewModel.value as FavoriteOrdersViewModel
                    val markHandledChanged = composer.h(favoriteOrdersForEvents)
                    var markEventHandled = composer.L()
                    if (markHandledChanged || markEventHandled === empty) {
                        markEventHandled = favoriteOrdersForEvents::markEventHandled
                        composer.i0(markEventHandled)
                    }

                    val searchViewModel = fragment.dashboardViewModel
                    val searchChanged = composer.h(searchViewModel)
                    var openMenuOrLocationSearch = composer.L()
                    if (searchChanged || openMenuOrLocationSearch === empty) {
                        openMenuOrLocationSearch = searchViewModel::openMenuOrLocationSearch
                        composer.i0(openMenuOrLocationSearch)
                    }

                    val eventHandlerChanged = composer.h(fragment)
                    var eventHandler = composer.L()
                    if (eventHandlerChanged || eventHandler === empty) {
                        // Unlike most blocks, this one creates an object of another class instead
                        // of a method reference, with the fragment and 0 as its arguments. It
                        // fills the Function1 event slot of DashboardActions.
                        eventHandler = DashboardEventHandler(fragment, 0)
                        composer.i0(eventHandler)
                    }

                    val firstVisibilityChanged = composer.h(fragment)
                    var firstVisibilityAction = composer.L()
                    if (firstVisibilityChanged || firstVisibilityAction === empty) {
                        // The two visibility actions are the same class built with 0 and with 1.
                        // They fill the eleventh and twelfth DashboardActions slots.
                        firstVisibilityAction = DashboardVisibilityFunction(fragment, 0)
                        composer.i0(firstVisibilityAction)
                    }

                    val secondVisibilityChanged = composer.h(fragment)
                    var secondVisibilityAction = composer.L()
                    if (secondVisibilityChanged || secondVisibilityAction === empty) {
                        secondVisibilityAction = DashboardVisibilityFunction(fragment, 1)
                        composer.i0(secondVisibilityAction)
                    }

                    // DashboardActions takes its callbacks by position, in an order that differs
                    // from the build order above. For example, the primary promo click, built
                    // first, is the fourteenth argument. Each cast checks only the FunctionN
                    // interface, so a value of the wrong arity throws ClassCastException here.
                    DashboardScreen.DashboardContent(
                        dashboardViewModel,
                        accountViewModel,
                        favoriteOrders,
                        DashboardActions(
                            navigateToRewardsScan as Function0<Unit>,
                            navigateToRewards as Function0<Unit>,
                            navigateToSignIn as Function0<Unit>,
                            navigateToFindLocation as Function0<Unit>,
                            navigateToConfirmationFragment as Function1<Any?, Unit>,
                            menuCategorySelected as Function1<Any?, Unit>,
                            navigateToReceipt as Function1<Any?, Unit>,
                            eventHandler as Function1<Any?, Unit>,
                            onBottomSheetTabViewed as Function2<Any?, Any?, Unit>,
                            dismissLocationFarAway as Function0<Unit>,
                            firstVisibilityAction as Function0<Unit>,
                            secondVisibilityAction as Function0<Unit>,
                            promoViewed as Function1<Any?, Unit>,
                            onPrimaryPromoClick as Function1<Any?, Unit>,
                            onSecondaryPromoClick as Function3<Any?, Any?, Any?, Unit>,
                            viewFavoriteOrder as Function1<Any?, Unit>,
                            addFavoriteOrderToCart as Function1<Any?, Unit>,
                            showDeleteDialog as Function1<Any?, Unit>,
                            deleteFavoriteOrder as Function1<Any?, Unit>,
                            hideDeleteDialog as Function0<Unit>,
                            handleFavoriteOrdersEvent as Function1<Any?, Unit>,
                            markEventHandled as Function1<Any?, Unit>,
                            openMenuOrLocationSearch as Function0<Unit>
                        ),
                        composer,
                        0
                    )
                } else {
                    // On this path no view model is read and no callback is created.
                    composer.R()
                }
                // Kind 4 and every other kind not matched above return Unit.
                return Unit
            }
        }
    }
}
