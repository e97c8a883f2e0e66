/*
 * Packs many composable calls into one Function2 object. The constructor captures a kind and two
 * values, and invoke picks a branch by kind, casts the captured values to that branch's types, and
 * passes them on with p1 as the Composer. The fields are set once and only read afterward, so one
 * instance always runs the same branch. Branches 11, 12 and the final else read p2 as change flags
 * and may skip their group. All other branches ignore p2 and pass a fixed Updater.changedFlags
 * value.
 */
package app.location2

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.w_2
import app.common.actions.EditTipAppBarState
import app.common.actions.EditTipOptionsState
import app.checkout4.CheckoutPaymentSectionState
import app.common.OverlayState
import app.common.OverlayVisible
import app.compose.modifier.Alignment
import app.compose.modifier.ComposedModifiers
import app.compose.modifier.Modifier2
import app.compose.modifier.ModifierCompanion
import app.compose2.ContentColors
import app.compose2.TextKt
import app.compose3.AppBarAction
import app.compose3.ComposeComponents
import app.contextmenu.TextContextMenuData
import app.contextmenu.TextContextMenuState
import app.contextmenu.data.TextContextMenuDataHolder
import app.delivery.search.DeliveryAddressSearchViewModel
import app.di2.MainNavContent
import app.favorite.orders.FavoriteOrderListItemViewState
import app.favorite.screen.FavoriteOrdersScreen
import app.home.compose.HomeScreens
import app.login.ui.LoginScreenKt
import app.loyalty.model.RedeemableBackground
import app.network.ComposableLambda
import app.network.ComposableLambdaFactory
import app.node.NodeSetters
import belbeno.BelbeNoState
import app.painter.PainterResource
import app.preferences.FunctionReferenceLambda
import app.preferences.PreferenceCenterActions
import app.preferences.PreferenceCenterViewModel
import app.restaurant.OrderConfirmationRestaurantCardState
import app.restaurant.SelectLocationAction
import app.restaurant.WarningAction
import app.rewards.ui2.LockedTier
import app.rewards.ui2.RewardsCardModel
import app.rewards.ui2.RewardsComposablesKt
import app.rewards.ui2.RewardsInformationSectionState
import app.rewards.ui2.RewardsLinkState
import app.rewards.ui2.RewardsScreens
import app.rewards4.ScanRewardsComposables
import app.rewards4.ScanScreenNoAvailableRewardsState
import app.runtime.Composer
import app.runtime.Composers
import app.runtime.State
import app.runtime.Updater
import app.savedstate.ComposeRegistry
import app.text.TextStyle2
import app.tracking.DealsAnalyticsService
import app.ui.compose3.DrawableIcon
import app.ui.compose3.IconsKt
import app.ui.deals.AddressSearchScreen
import app.ui.deals.DealsBadgeList
import app.ui.deals.RegistryHelpers
import app.ui.deals.RevalidationComposablesKt
import app.ui.deals.ViewModelHelpers
import app.ui2.ComposeBackHandler
import app.ui2.DashboardComponents
import app.ui2.LayerDrawing
import app.ui2.LinkSectionComposables
import app.ui2.ListComponents
import app.ui2.ListItemComposables
import app.tracking.UiUtils
import com.selnonex.dairyqueen.ComposeActivity
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardActionsKt
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComposablesKt
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardKt
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantInfoKt
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantWarningKt
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteItemContentState
import com.selnonex.dairyqueen.features.favoriteorders.FavoriteOrdersViewContentState

/** Composable lambda bodies, selected by [kind], over two captured values. */
class ScreenContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the captured values on either side of the kind and drops the Int in second position,
     * so two calls that differ only in that Int build instances that behave the same.
     */
    constructor(first: Any?, unused: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * The casts are unchecked: if first, second or p1 does not match the chosen branch's types, a
     * ClassCastException is thrown when the branch runs, not when the object is built. Generic
     * casts such as List<*> or () -> Unit check only the raw type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 through 18 and 20 through 28 have their own branch. Every other value, 19 and
        // negatives included, falls to else and is treated as an AppBarAction with a BelbeNoState.
        when (kind) {
            // This and the other one-line branches forward the captured pair unchanged and never
            // read p2, so the caller's change flags do not reach the callee; it gets
            // changedFlags(1) or changedFlags(49) instead.
            0 -> ListItemComposables.ListItemText(first as LocationToolbarNoLocationState, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            1 -> DashboardComponents.drawOrderCard(first as WithLocationState, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            2 -> LayerDrawing.closeButton(first as EditTipAppBarState, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            3 -> ListComponents.SettingsList(first as EditTipOptionsState, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            4 -> RewardsComposablesKt.showRewardItem(first as RewardsCardModel, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            // Unlike most kinds, the second value here is a RedeemableBackground rather than a
            // Modifier2.
            5 -> RewardsComposablesKt.showRewardState(first as RewardsCardModel, second as RedeemableBackground, p1 as Composer, Updater.changedFlags(1))
            6 -> RewardsScreens.RewardBanner(first as LockedTier, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            7 -> ComposeBackHandler.TitleSection(first as RewardsInformationSectionState, second as Modifier2, p1 as Composer, Updater.changedFlags(49))
            8 -> LinkSectionComposables.LinkSection(first as RewardsLinkState, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            // Neither captured value is a Modifier2 here: the second is the actions object that
            // goes with the view model.
            9 -> ViewModelHelpers.ViewModelScope(first as PreferenceCenterViewModel, second as PreferenceCenterActions, p1 as Composer, Updater.changedFlags(1))
            10 -> ScanRewardsComposables.rewardStarItem(first as ScanScreenNoAvailableRewardsState, second as Modifier2, p1 as Composer, Updater.changedFlags(49))
            11 -> {
                val text = first as String
                val style = second as TextStyle2
                val composer = p1 as Composer
                // p2 must be an Int holding the caller's change flags; a null or any other type
                // throws here.
                val changed = p2 as Int
                // Example: changed = 2 gives bit 0 = 0 and (2 and 3) == 2, so the second argument
                // is false; changed = 3 gives 1 and true. When shouldExecute returns false, the
                // else branch skips this group instead of emitting text.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The given style is not used directly: it goes through copyWith together with
                    // the `a` of the value consumed from ContentColors.local, so the result
                    // follows that composition local as read at this point.
                    TextKt.SearchBarContent5(
                        text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyle2.copyWith(style, (composer.consume(ContentColors.local) as w_2).a, 0L, null, null, null, 0L, 0L, null, null, 16777214),
                        composer, 0, 0, 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val holder = first as TextContextMenuDataHolder
                val state = second as TextContextMenuState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val holderChanged = composer.changed(holder)
                    var dataState = composer.rememberedValue()
                    // The state is rebuilt only when the holder differs from the last composition
                    // or the slot is still empty (Composers.EMPTY on first composition); otherwise
                    // the state built earlier is reused.
                    if (holderChanged || dataState === Composers.EMPTY) {
                        // The function reference is bound to this particular holder and its data
                        // method, which is why a changed holder forces a rebuild.
                        dataState = androidx.compose.runtime.d_2.e(
                            FunctionReferenceLambda(
                                0, holder, TextContextMenuDataHolder::class.java, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                1,
                            )
                        )
                        // Storing the new state lets the next recomposition with the same holder
                        // find it through rememberedValue and skip the rebuild.
                        composer.updateRememberedValue(dataState)
                    }
                    // Reads value from the remembered state on each run and passes it, with the
                    // menu state, to the same composable that kind 13 calls directly with data
                    // already resolved.
                    IconsKt.TextContextMenu(state, (dataState as State<*>).value as TextContextMenuData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> IconsKt.TextContextMenu(first as TextContextMenuState, second as TextContextMenuData, p1 as Composer, Updater.changedFlags(1))
            // Here first is the receiver: Icon is called on the DrawableIcon, with the Drawable as
            // its argument.
            14 -> (first as DrawableIcon).Icon(second as Drawable, p1 as Composer, Updater.changedFlags(49))
            15 -> DealsBadgeList.DialogObservers(first as List<*>, second as Collection<*>, p1 as Composer, Updater.changedFlags(1))
            16 -> RegistryHelpers.RegistryScope(first as ComposeRegistry, second as ComposableLambda, p1 as Composer, Updater.changedFlags(1))
            17 -> RevalidationComposablesKt.ShowPageState(first as CheckoutPaymentSectionState, second as Modifier2, p1 as Composer, Updater.changedFlags(49))
            // The second value is a callback, cast to () -> Unit, rather than a modifier.
            18 -> AddressSearchScreen.renderContent(first as DeliveryAddressSearchViewModel, second as () -> Unit, p1 as Composer, Updater.changedFlags(1))
            // Both values are SelectLocationAction, so their order alone decides which one
            // ActionButtons receives first.
            20 -> RestaurantCardActionsKt.ActionButtons(first as SelectLocationAction, second as SelectLocationAction, p1 as Composer, Updater.changedFlags(1))
            21 -> RestaurantCardKt.RestaurantCard(first as RestaurantDisplayModel, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            22 -> RestaurantInfoKt.RestaurantInfo(first as OrderConfirmationRestaurantCardState, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            23 -> RestaurantWarningKt.WarningBanner(first as WarningAction, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            24 -> RestaurantCardComposablesKt.SelectLocationButton(first as SelectLocationAction, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            25 -> UiUtils.FavoriteOrderListItem(first as FavoriteOrderListItemViewState, second as Modifier2, p1 as Composer, Updater.changedFlags(49))
            26 -> HomeScreens.HomeContent(first as DealsAnalyticsService, second as Modifier2, p1 as Composer, Updater.changedFlags(1))
            27 -> FavoriteOrdersScreen.FavoriteOrdersContent(first as FavoriteOrdersViewContentState, second as Modifier2, p1 as Composer, Updater.changedFlags(49))
            28 -> FavoriteOrdersScreen.FavoriteItemContent(first as FavoriteItemContentState, second as Modifier2, p1 as Composer, Updater.changedFlags(49))
            else -> {
                val action = first as AppBarAction
                val locationState = second as BelbeNoState
                val composer = p1 as Composer
                // As in kinds 11 and 12, p2 supplies the change flags and must be an Int.
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Passes action.icon along with the description from locationState.content;
                    // the other arguments are null, 0.0f or fixed values.
                    androidx.compose.foundation.q_2.c(
                        action.icon, locationState.content.description, null, null, null, 0.0f, null, composer,
                        PainterResource.`$stable`, 124,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is Unit whichever branch ran, since every branch only performs composable
        // calls.
        return Unit
    }
}
