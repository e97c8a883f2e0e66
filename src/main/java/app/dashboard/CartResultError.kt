/*
 * Takes one pending DashboardPopupEvent from the popup state and reacts to it. Some events fill a
 * text state and set a BooleanStateHolder, and others navigate through AccountNavigator, resolve
 * the pending deep link or open a web URL. Each acting branch then passes the event to
 * viewModel.markEventHandled.
 */
package app.dashboard

import android.content.Context
import app.navigation4.AccountNavigator
import app.ui.deals.NavigationIntents
import h3.MutableState
import m10.ListUtils

suspend fun CartResultError(
    viewModel: DashboardViewModel,
    appState: AccountNavigator,
    popupState: MutableState<Any?>,
    context: Context,
    bonusSheetState: app.ui.compose2.BooleanStateHolder,
    titleState: MutableState<String?>,
    loadingState: app.ui.compose2.BooleanStateHolder,
    visibilityState: app.ui.compose2.BooleanStateHolder,
    messageState: MutableState<String?>,
    deepLinkHolder: com.selnonex.dairyqueen.common.deeplinking.DeepLinkHandler,
    navigator: app.navigation4.DeepLinkCallbacks
) {
    // popupState.value is cast to List without a check, so any other value throws
    // ClassCastException. When ListUtils.elementOrNull gives null, the function returns without
    // touching any state.
    val event = ListUtils.elementOrNull(popupState.value as List<*>) as DashboardPopupEvent? ?: return
    
    // The five no-op events listed first are the only ones never passed to markEventHandled.
    when (event) {
        // Nothing to do for these events
        OpenMenuEvent, NoOpEvent, ClearSelectionEvent, RefreshEvent, DismissModalEvent -> {}
        
        is DispatchErrorEvent -> {
            messageState.value = event.productName
            visibilityState.setEnabled(true)
            viewModel.markEventHandled(event)
        }
        
        FanReferralErrorEvent -> {
            loadingState.setEnabled(true)
            viewModel.markEventHandled(event)
        }
        
        is SignInNavigationSheet -> {
            titleState.value = event.referralCode
            bonusSheetState.setEnabled(true)
            viewModel.markEventHandled(event)
        }
        
        is GoToDeal -> {
            val deal = event.deal
            // Deals with isReward set open the rewards detail route, and all others open the deals
            // detail route.
            if (deal.isReward) {
                appState.navigate(features.rewards.RewardsDetailRoute(deal), null)
            } else {
                appState.navigate(app.deals.DealsDetailRoute(deal), null)
            }
            viewModel.markEventHandled(event)
        }
        
        OpenDealsEvent -> {
            appState.navigateTo(app.navigation4.DealsDestination)
            viewModel.markEventHandled(event)
        }
        
        DismissEvent -> {
            // The pending link is read and reset to DeepLink.None before it is handled, so a later
            // DismissEvent does not find the same link again.
            val link = deepLinkHolder.pendingLink
            deepLinkHolder.pendingLink = com.selnonex.dairyqueen.common.deeplinking.DeepLink.None
            app.navigation4.DeepLinkHandler.handleDeepLink(appState, link, navigator)
            viewModel.markEventHandled(event)
        }
        
        OpenFindLocationEvent -> {
            app.navigation.LoginNavigation.openFindLocation(appState)
            viewModel.markEventHandled(event)
        }
        
        is GoToMenuCategory -> {
            app.menu.categories.EyebrowComponents.showMessage(appState, event.menuCategory.name)
            viewModel.markEventHandled(event)
        }
        
        is GoToMenuTabs -> {
            app.menu.categories.EyebrowComponents.showNotice(appState, event.menuTopCategory.name)
            viewModel.markEventHandled(event)
        }
        
        is GoToProduct -> {
            val productId = event.menuProduct.chainProductId
            // With no current route, openFindLocation runs instead of navigating to product
            // detail.
            if (appState.getCurrentRoute() == null) {
                app.navigation.LoginNavigation.openFindLocation(appState)
            } else {
                appState.navigate(productdetail.ProductDetailRoute(productId), null)
            }
            viewModel.markEventHandled(event)
        }
        
        OpenRewardsEvent -> {
            appState.navigateTo(app.navigation4.NavigateHomeAction)
            viewModel.markEventHandled(event)
        }
        
        is GoToWebUrl -> {
            val url = event.webUrl
            val activity = app.ui.deals.ComposeNavigation.findActivity(context)
            // If no Activity can be found from the context, the URL is not opened, yet the event
            // is still marked handled below.
            if (activity != null) {
                NavigationIntents.openUrl(activity, url)
            }
            viewModel.markEventHandled(event)
        }
    }
}
