/*
 * Builds the app's navigation graphs and answers navigation callbacks through one function type,
 * with kind choosing the branch. Kind 7 is the root: it hands NavigationGraphs.add each nested
 * graph with a start route and a builder, often a new NavHostRoutes of another kind (0, 2, 4, 9,
 * 11 or 12) that fills that graph. Kind 2 nests kind 10 in turn. Kinds 1, 3, 5 and 6 react to
 * results or to a chosen order, and kind 8 fills in NavOptions. All instances share one AppState,
 * used both for navigation and for screen content.
 */
package app.navigation

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import account.AccountGraph
import account.AccountRoute
import about.AboutRoute
import appstate.AppState
import builders.FavoritesGraphBuilder
import cart.CartGraph
import app.cart2.CartRoute
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.features.signupv2.SignUpUser
import composeroutes.ComposableRoutes
import confirmation.CartGraphBuilder
import deals.DealDetailRoute
import app.deals.DealsGraph
import app.deals.DealsListRoute
import app.checkout.errors.DispatchRestaurantSelectionRoute
import favorites.FavoritesGraph
import favorites.FavoritesRoute
import app.forgotpassword.ForgotPasswordRoute
import home.HomeGraph
import home.HomeRoute
import menu.MenuCategoryRoute
import app.menu.categories.MenuGraph
import menu.MenuItemRoute
import menu.MenuRoute
import menu.MenuSearchRoute
import navgraphs.NavigationGraphs
import orderaddress.OrderAddressRoute
import orderdetail.OrderDetailRoute
import orderdetail.OrderDetailScreens
import orderhistory.OrderHistoryRoute
import orderhistory.OrderHistoryScreens
import orderlocation.OrderLocationRoute
import ordertime.OrderTimeRoute
import ordertracking.OrderTrackingNavigation
import ordertracking.OrderTrackingRoute
import payment.PaymentRoute
import payment.PaymentScreens
import preferences.PreferencesRoute
import profile.ProfileRoute
import resetpassword.ResetPasswordRoute
import rewards.RewardDetailRoute
import rewards.RewardsGraph
import rewards.RewardsHistoryRoute
import rewards.RewardsRoute
import sharedroutes.SharedRoutes
import signin.SignInGraph
import signin.SignInRoute
import signup.SignUpGraph
import signup.SignUpRoute
import signupdetails.SignUpDetailsRoute
import transitions.NavTransitions
import verifyaccount.VerifyAccountRoute

// Graph builders and navigation callbacks; kind selects which one runs.
class NavHostRoutes(
    private val appState: AppState,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * The type of arg depends on kind: a NavGraphBuilder for the graph kinds, a Boolean for 1 and
     * 3, an Order for 5 and 6, and a NavOptionsBuilder for 8. A value of the wrong type fails its
     * cast with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // This is the body of the order setup graph, reached from kind 7's OrderSetupGraph
            // entry. All five routes share the standard NavTransitions set, which is read once
            // into locals.
            0 -> {
                val builder = arg as NavGraphBuilder
                val enter = NavTransitions.enter
                val exit = NavTransitions.exit
                val popEnter = NavTransitions.popEnter
                val popExit = NavTransitions.popExit
                // Each call hands ComposableRoutes.add the route class, the route's typeMap (or an
                // empty map), an empty list, the four transitions and a content instance built
                // from RouteContent with this AppState and a number for that route.
                ComposableRoutes.add(
                    builder, OrderLocationRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-1737544781, true, RouteContent(appState, 20))
                )
                ComposableRoutes.add(
                    builder, OrderAddressRoute::class, OrderAddressRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-1657225712, true, RouteContent(appState, 21))
                )
                ComposableRoutes.add(
                    builder, OrderTimeRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-853239171, true, RouteContent(appState, 18))
                )
                ComposableRoutes.add(
                    builder, OrderSetupRoute::class, OrderSetupRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(1669884726, true, RouteContent(appState, 0))
                )
                // The delivery address step's stores go on to the restaurant selection (its first-commit typed route).
                ComposableRoutes.add(
                    builder, DispatchRestaurantSelectionRoute::class, DispatchRestaurantSelectionRoute.typeMap, emptyList(),
                    enter, exit, popEnter, popExit, composableLambdaInstance(1669884727, true, RouteContent(appState, 25))
                )
            }
            1 -> {
                // isCartCreated is sent back under the key isCartCreatedKey, with OrderSetupGraph
                // and true passed to navigateBackWithResult. Unlike kind 3, a false value is still
                // sent.
                val isCartCreated = arg as Boolean
                appState.navigateBackWithResult(
                    arrayOf<Pair<String, Any?>>(Pair("isCartCreatedKey", isCartCreated)),
                    OrderSetupGraph,
                    true
                )
            }
            // This is the body of the sign-in graph, reached from kind 7. SignInRoute uses the
            // standard transitions, while the forgot, verify and reset password steps use the
            // alternate set.
            2 -> {
                val builder = arg as NavGraphBuilder
                ComposableRoutes.add(
                    builder, SignInRoute::class, emptyMap(), emptyList(),
                    NavTransitions.enter, NavTransitions.exit, NavTransitions.popEnter, NavTransitions.popExit,
                    composableLambdaInstance(-1084065855, true, RouteContent(appState, 6))
                )
                val enter = NavTransitions.alternateEnter
                val exit = NavTransitions.alternateExit
                val popEnter = NavTransitions.alternatePopEnter
                val popExit = NavTransitions.alternatePopExit
                ComposableRoutes.add(
                    builder, ForgotPasswordRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(400490371, true, RouteContent(appState, 12))
                )
                ComposableRoutes.add(
                    builder, VerifyAccountRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(1249754086, true, RouteContent(appState, 1))
                )
                ComposableRoutes.add(
                    builder, ResetPasswordRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-174515645, true, RouteContent(appState, 4))
                )
                // The sign-up graph is nested inside the sign-in graph. It starts at a SignUpRoute
                // that wraps a new SignUpUser, and kind 10 fills its routes.
                NavigationGraphs.add(builder, SignUpGraph::class, SignUpRoute(SignUpUser()), NavHostRoutes(appState, 10))
            }
            3 -> {
                // Only true sends signInSuccess back; false does nothing.
                if (arg as Boolean) {
                    appState.navigateBackWithResult(arrayOf<Pair<String, Any?>>(Pair("signInSuccess", true)))
                }
            }
            // This is the home graph body, with HomeRoute as its only route. Its four transitions
            // are null rather than NavTransitions values, as in kinds 9 and 11 and the account
            // branch.
            4 -> {
                val builder = arg as NavGraphBuilder
                ComposableRoutes.add(
                    builder, HomeRoute::class, emptyMap(), emptyList(), null, null, null, null,
                    composableLambdaInstance(-1351033933, true, RouteContent(appState, 7))
                )
            }
            // Kinds 5 and 6 take a chosen Order and use only its id, to open order tracking or the
            // order detail route respectively.
            5 -> {
                val order = arg as Order
                OrderTrackingNavigation.navigateToOrderTracking(appState, order.id)
            }
            6 -> {
                val order = arg as Order
                appState.navigate(OrderDetailRoute(order.id), null)
            }
            // This is the root graph. MenuRoute, RewardsRoute, SignInRoute and FavoritesRoute
            // start with null arguments, and order setup starts in pickup mode.
            7 -> {
                val builder = arg as NavGraphBuilder
                NavigationGraphs.add(builder, HomeGraph::class, HomeRoute, NavHostRoutes(appState, 4))
                NavigationGraphs.add(builder, MenuGraph::class, MenuRoute(null), NavHostRoutes(appState, 11))
                val enter = NavTransitions.enter
                val exit = NavTransitions.exit
                val popEnter = NavTransitions.popEnter
                val popExit = NavTransitions.popExit
                ComposableRoutes.add(
                    builder, MenuCategoryRoute::class, MenuCategoryRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-1728352185, true, RouteContent(appState, 16))
                )
                ComposableRoutes.add(
                    builder, MenuSearchRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-719612516, true, RouteContent(appState, 17))
                )
                ComposableRoutes.add(
                    builder, MenuItemRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-442388655, true, RouteContent(appState, 15))
                )
                NavigationGraphs.add(builder, RewardsGraph::class, RewardsRoute(null), NavHostRoutes(appState, 9))
                ComposableRoutes.add(
                    builder, RewardDetailRoute::class, RewardDetailRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-419012461, true, RouteContent(appState, 9))
                )
                ComposableRoutes.add(
                    builder, DealDetailRoute::class, DealDetailRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-291242187, true, RouteContent(appState, 13))
                )
                ComposableRoutes.add(
                    builder, RewardsHistoryRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-1392180105, true, RouteContent(appState, 14))
                )
                // The deals graph (where the sign-up success sheet's back press goes) starts at the deals list.
                NavigationGraphs.add(builder, DealsGraph::class, DealsListRoute(), DealsGraphRoutes(appState))
                // The cart and favorites graphs get their own builder classes, built with fixed
                // numbers, rather than this AppState.
                NavigationGraphs.add(builder, CartGraph::class, CartRoute(), CartGraphBuilder(22))
                // Payment, order tracking, order history and order detail reuse content objects
                // from their own modules instead of a RouteContent instance.
                ComposableRoutes.add(
                    builder, PaymentRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    PaymentScreens.content
                )
                NavigationGraphs.add(builder, SignInGraph::class, SignInRoute(null), NavHostRoutes(appState, 2))
                NavigationGraphs.add(
                    builder, OrderSetupGraph::class, OrderSetupRoute(OrderMode.Pickup, null), NavHostRoutes(appState, 0)
                )
                NavigationGraphs.add(builder, AccountGraph::class, AccountRoute, NavHostRoutes(appState, 12))
                NavigationGraphs.add(builder, FavoritesGraph::class, FavoritesRoute(null), FavoritesGraphBuilder(23))
                ComposableRoutes.add(
                    builder, OrderTrackingRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    OrderTrackingNavigation.content
                )
                ComposableRoutes.add(
                    builder, OrderHistoryRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    OrderHistoryScreens.content
                )
                ComposableRoutes.add(
                    builder, OrderDetailRoute::class, emptyMap(), emptyList(), enter, exit, popEnter, popExit,
                    OrderDetailScreens.content
                )
                // SharedRoutes.add is also called from kind 10 with the sign-up graph's builder,
                // so it runs at both levels.
                SharedRoutes.add(builder, appState)
            }
            // These are options for a top-level jump. They pop back to the start destination while
            // saving the state of the popped screens, reuse the destination if it is already on
            // top, and restore any state saved for it earlier. As a result, a screen reached this
            // way a second time comes back with its saved back stack instead of as a fresh copy.
            8 -> {
                val options = arg as NavOptionsBuilder
                // findStartDestination descends through nested graphs to their start destination,
                // so the pop target is a screen id rather than a graph id.
                options.popUpTo(appState.navController.graph.findStartDestination().id) {
                    saveState = true
                }
                options.launchSingleTop = true
                options.restoreState = true
            }
            // This is the rewards graph body, with RewardsRoute only. Reward detail and rewards
            // history are added at the root in kind 7.
            9 -> {
                val builder = arg as NavGraphBuilder
                ComposableRoutes.add(
                    builder, RewardsRoute::class, emptyMap(), emptyList(), null, null, null, null,
                    composableLambdaInstance(-1157764847, true, RouteContent(appState, 11))
                )
            }
            // This is the sign-up graph body, reached from kind 2. Both of its routes take their
            // typeMap for arguments.
            10 -> {
                val builder = arg as NavGraphBuilder
                val enter = NavTransitions.enter
                val exit = NavTransitions.exit
                val popEnter = NavTransitions.popEnter
                val popExit = NavTransitions.popExit
                ComposableRoutes.add(
                    builder, SignUpRoute::class, SignUpRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(767530968, true, RouteContent(appState, 8))
                )
                ComposableRoutes.add(
                    builder, SignUpDetailsRoute::class, SignUpDetailsRoute.typeMap, emptyList(), enter, exit, popEnter, popExit,
                    composableLambdaInstance(-2027217808, true, RouteContent(appState, 10))
                )
                SharedRoutes.add(builder, appState)
            }
            // This is the menu graph body, with MenuRoute only. The category, search and item
            // routes are added at the root in kind 7.
            11 -> {
                val builder = arg as NavGraphBuilder
                ComposableRoutes.add(
                    builder, MenuRoute::class, emptyMap(), emptyList(), null, null, null, null,
                    composableLambdaInstance(-956311576, true, RouteContent(appState, 19))
                )
            }
            else -> {
                // The else branch serves kind 12 for the account graph, and any other unlisted
                // kind would build these same four routes.
                val builder = arg as NavGraphBuilder
                ComposableRoutes.add(
                    builder, AccountRoute::class, emptyMap(), emptyList(), null, null, null, null,
                    composableLambdaInstance(-652609913, true, RouteContent(appState, 23))
                )
                ComposableRoutes.add(
                    builder, ProfileRoute::class, ProfileRoute.typeMap, emptyList(), null, null, null, null,
                    composableLambdaInstance(-924463525, true, RouteContent(appState, 22))
                )
                ComposableRoutes.add(
                    builder, PreferencesRoute::class, PreferencesRoute.typeMap, emptyList(), null, null, null, null,
                    composableLambdaInstance(1481190611, true, RouteContent(appState, 2))
                )
                ComposableRoutes.add(
                    builder, AboutRoute::class, emptyMap(), emptyList(), null, null, null, null,
                    composableLambdaInstance(1595229203, true, RouteContent(appState, 3))
                )
            }
        }
        // Every branch yields Unit, and nothing returned by the navigation calls in kinds 1, 3, 5
        // and 6 is passed on.
        return Unit
    }
}
