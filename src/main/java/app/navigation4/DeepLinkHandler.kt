/*
 * Turns a parsed deep link into navigation on the app's route navigator: each link type switches
 * the top-level tab, pushes a route, opens a screen through a helper, or is handed to a callback
 * the caller supplies. Some links push a route after switching tab, so the tab switch has to come
 * first. Links to account screens push their route only when a user is signed in. Order
 * confirmation links fire the order straight away only when the id matches the loaded order.
 */
package app.navigation4

import activity.PreferencesRoute
import app.cart2.refreshCart
import app.checkout.sendFireOrder
import app.deals.DealsGraph
import app.deals.DealsListRoute
import app.featureflags.FeatureFlag
import app.menu.categories.showMenu
import app.menu.categories.showMenuCategory
import app.navigation.FulfillmentType
import app.navigation.openLocationSearch
import app.netstate.Insights
import app.referral.RouteType
import com.selnonex.dairyqueen.common.deeplinking.DeepLink
import features.rewards.RewardsListRoute

fun AppRouteNavigator.handleDeepLink(deepLink: DeepLink, callbacks: DeepLinkCallbacks) {
    // Read once at entry; the Preferences and ReferAFriend branches use it to decide whether to
    // push their route after switching to MyDq.
    val isLoggedIn = user != null

    when (deepLink) {
        is DeepLink.None,
        is DeepLink.Dashboard -> {
            // Not navigation relevant here
        }

        is DeepLink.Cart -> {
            refreshCart(this)
        }

        is DeepLink.DealDetail -> {
            // The deals graph is entered first so that the list route, carrying the link's deal
            // id, is pushed inside it.
            navigate(DealsGraph, null)
            navigate(DealsListRoute(deepLink.dealId), null)
        }

        is DeepLink.Deals -> {
            navigateTo(AppNavChild.Deals)
        }

        is DeepLink.DeliveryLocationSearch -> {
            openLocationSearch(this, FulfillmentType.Delivery)
        }

        is DeepLink.DineIn -> {
            callbacks.onDineIn()
        }

        is DeepLink.FavoriteOrders -> {
            navigateTo(AppNavChild.FavoriteOrders)
            callbacks.onFavoriteOrders()
        }

        is DeepLink.LocationSearch -> {
            openLocationSearch(this)
        }

        is DeepLink.Menu -> {
            showMenu(this, null)
        }

        is DeepLink.MenuCategory -> {
            showMenuCategory(this, deepLink.categoryId)
        }

        is DeepLink.MenuTopCategory -> {
            showMenu(this, deepLink.topCategoryId)
        }

        is DeepLink.MyDq -> {
            navigateTo(AppNavChild.MyDq)
        }

        is DeepLink.OrderConfirmation -> {
            val radarOloOrderId = deepLink.radarOloOrderId
            val dispatchOrderId = deepLink.dispatchOrderId

            // True only when neither id is usable; the first branch of the when below then only
            // logs an error.
            val isMissingOrderId = radarOloOrderId.isEmpty() && dispatchOrderId.isNullOrEmpty()

            when {
                isMissingOrderId -> {
                    Insights.logE(MissingOrderIdMessage)
                }

                radarOloOrderId.isNotEmpty() -> {
                    // The radar id is fired straight away only when it equals the currently loaded
                    // order's id; otherwise an error is logged with a block that fetches the order
                    // by that id.
                    when (orderState?.order?.orderId) {
                        radarOloOrderId -> sendFireOrder(this, radarOloOrderId)
                        else -> {
                            Insights.logE(LoadBeforeOrderFetchMessage) {
                                getOrderWithId(radarOloOrderId, this@handleDeepLink)
                            }
                        }
                    }
                }

                // Reached only when the radar id is empty, so the dispatch id is non-empty here
                // because the missing-id case is handled first.
                dispatchOrderId != null -> sendFireOrder(this, dispatchOrderId)
            }
        }

        is DeepLink.Preferences -> {
            navigateTo(AppNavChild.MyDq)
            if (isLoggedIn) {
                when {
                    FeatureFlag.PreferenceCenterEnabled in featureFlags -> {
                        navigate(PreferencesRoute, null)
                    }

                    else -> {
                        Insights.logMessage("Attempted to navigate to Preferences but the feature flag is disabled.")
                    }
                }
            }
        }

        is DeepLink.ProductDetail -> {
            callbacks.onProductDetail(deepLink.productId)
        }

        is DeepLink.ReferAFriend -> {
            navigateTo(AppNavChild.MyDq)
            if (isLoggedIn) {
                navigate(RouteType, null)
            }
        }

        is DeepLink.ReferAFriendInvite -> {
            callbacks.onReferAFriendInvite(deepLink.referralCode)
        }

        is DeepLink.RewardDetail -> {
            navigateTo(AppNavChild.Home)
            navigate(RewardsListRoute(deepLink.rewardId), null)
        }

        is DeepLink.Rewards -> {
            navigateTo(AppNavChild.Home)
        }

        is DeepLink.SecondaryPromo -> {
            callbacks.onSecondaryPromo(deepLink.title)
        }
    }
}
