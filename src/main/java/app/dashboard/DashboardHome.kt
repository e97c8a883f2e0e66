package app.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import app.cart2.OrderAgainViewModel
import app.di2.ActionGlobalFindLocationNavigation
import app.di2.ActivityFlowState
import app.di2.ActivityViewStates
import app.favorite.orders.FavoriteOrdersViewModel
import app.parcel2.DashboardPromo
import app.recentorders.Loaded
import app.recentorders.RecentOrdersViewModel
import app.ui2.NavigationHelper
import app.ui2.parseColorOrNull
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.ComposeActivity
import com.selnonex.dairyqueen.features.dashboard.DashboardFragment
import com.selnonex.dairyqueen.production.R
import signin.SignInFragment
import ui.collectAsNullableState

/**
 * The home dashboard as DashboardFragment draws it, over the dashboard's view models: the store
 * the cart is for (or the prompt to pick one), the far-away notice, the promos, the order in
 * progress with the recent orders, and the guest's saved orders. [offersViewModel] and
 * [storeViewModel] are the fragment's; it observes them itself.
 *
 * The head of the view model's event queue is handled here as the fragment's event collector
 * handles it: each event leaves the queue, then the dashboard navigates, so the next one shows.
 */
@Composable
fun DashboardScreen(
    dashboardViewModel: DashboardViewModel,
    accountViewModel: RecentOrdersViewModel,
    favoriteOrderViewModel: FavoriteOrdersViewModel,
    promoViewModel: OrderAgainViewModel,
    offersViewModel: ActivityViewStates,
    storeViewModel: ActivityFlowState,
    navController: NavController,
) {
    val cart by dashboardViewModel.cartState.collectAsNullableState()
    val promos by dashboardViewModel.promos.collectAsNullableState()
    val farAway by dashboardViewModel.eventChannel.collectAsNullableState()
    val events by dashboardViewModel.menuItems.collectAsState()
    val recentOrders by accountViewModel.state.collectAsState()
    val favorites by favoriteOrderViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    // The fragment that hosts the dashboard; the ComposeActivity shell has none.
    val fragment = runCatching { view.findFragment<DashboardFragment>() }.getOrNull()

    val head = events.firstOrNull()
    LaunchedEffect(head, head?.label) {
        if (head == null) return@LaunchedEffect
        dashboardViewModel.markEventHandled(head)
        // The invite link's sign-in sheet goes over the dashboard, as the fragment's event
        // collector shows it: a child of the fragment, with the referral code as its argument.
        if (head is SignInNavigationSheet) {
            val manager = runCatching { view.findFragment<Fragment>().childFragmentManager }.getOrNull()
                ?: (context as? FragmentActivity)?.supportFragmentManager
            if (manager != null) {
                SignInFragment().apply { arguments = bundleOf("referral_code" to head.referralCode) }
                    .show(manager, "SignInNavigationBottomSheetFragment")
            }
        }
        // A signed-in fan's invite link: the referral error sheet, handed the theme's name as the collector does.
        if (head == FanReferralErrorEvent) {
            NavigationHelper.navigate(navController, R.id.action_dashboardFragment_to_fanReferralUserErrorBottomSheetFragment,
                bundleOf("theme" to ((context as? ComposeActivity)?.getSelectedTheme ?: fragment?.analytics)?.theme.toString()))
        }
        handleDashboardEvent(head, navController, cart?.cart?.isDispatch() ?: false) { url ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
    val openFindLocation = {
        NavigationHelper.navigateTo(
            navController,
            ActionGlobalFindLocationNavigation(FindLocationMapSearchType.Default, cart?.cart?.isDispatch() ?: false)
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp)
    ) {
        // Store header
        val restaurant = cart?.restaurant
        Column(modifier = Modifier.fillMaxWidth().clickable(onClick = openFindLocation).padding(vertical = 8.dp)) {
            if (restaurant == null) {
                Text(stringResource(R.string.dashboard_your_dq_store), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.dashboard_select_a_location))
            } else {
                val method = if (cart?.cart?.isDispatch() == true) {
                    R.string.dashboard_deliver_to
                } else {
                    R.string.dashboard_pickup_from
                }
                Text(stringResource(method), style = MaterialTheme.typography.labelMedium)
                Text(restaurant.nickName ?: restaurant.name ?: "", style = MaterialTheme.typography.titleMedium)
            }
        }
        // The store's menu (the cart's "Browse menu" comes back here): a top category with one category opens its
        // products, one with several opens the category tabs.
        cart?.menu?.topCategories?.forEach { top ->
            Text(
                top.name ?: "",
                Modifier.fillMaxWidth().clickable { dashboardViewModel.navigateToCategory(top.productType) }.padding(vertical = 8.dp)
            )
        }
        if (farAway == true) {
            Text(stringResource(R.string.dashboard_it_looks_like_you_re_a_little_far_away_is_this_the_right_store))
            TextButton(onClick = openFindLocation) { Text(stringResource(R.string.dashboard_change_location)) }
        }

        // Promos: the view model decides what a tap opens.
        promos.orEmpty().forEach { promo ->
            LaunchedEffect(promo.identifier) { dashboardViewModel.onContentCardClicked(promo) }
            PromoCard(promoState(promo, { dashboardViewModel.onDashboardPromoClicked(promo) }) { secondary, text ->
                // The modal is DashboardFragment's destination; the ComposeActivity shell (no fragment) has none.
                fragment?.onSecondaryPromoClick(secondary, text, promo.promoType)
            })
        }

        // The order in progress, then the recent orders to order again.
        val loaded = recentOrders as? Loaded
        loaded?.inProgressOrder?.let { order ->
            Text(stringResource(R.string.dashboard_in_progress), style = MaterialTheme.typography.titleMedium)
            OrderRow(order.vendorName, order.total.formatAsCurrency()) {
                NavigationHelper.navigate(
                    navController,
                    R.id.action_global_to_confirmationFragment,
                    bundleOf("CHECKOUT_ORDER" to order)
                )
            }
        }
        if (!loaded?.recentOrders.isNullOrEmpty()) {
            Text(stringResource(R.string.dashboard_recents), style = MaterialTheme.typography.titleMedium)
            loaded?.recentOrders?.forEach { recent ->
                OrderRow(recent.order.vendorName, recent.order.total.formatAsCurrency()) {
                    promoViewModel.reorder(recent.order, false)
                }
            }
        }

        // Saved orders: signed out, none yet, or the list.
        Text(stringResource(R.string.dashboard_saved), style = MaterialTheme.typography.titleMedium)
        val saved = favorites.favoriteOrders
        when {
            favorites.user == null -> Text(stringResource(R.string.favorite_orders_logged_out_title))
            saved.isNullOrEmpty() -> Text(stringResource(R.string.favorite_orders_empty_title))
            else -> saved.forEach { favorite -> FavoriteRow(favorite) { dashboardViewModel.setFavoriteOrder(favorite) } }
        }
    }
}

/**
 * The promo card's state: its colour (grey when it has none), texts, its button, and the secondary button ("Learn
 * more") when the promo offers one (DashboardPromo.activeSecondaryButtonText).
 */
private fun promoState(
    promo: DashboardPromo,
    onClick: () -> Unit,
    onSecondaryClick: (SecondaryPromo, String) -> Unit
) = DashboardPromoComponentState(
    backgroundColor = parseColorOrNull(promo.backgroundColorHex)?.let { Color(it) } ?: Color(0xFFE9EEF0),
    imageUrl = promo.promoImage,
    painterResource = 0,
    usePainterResource = false,
    accessoryText = promo.promoAccessoryText,
    promoTitle = promo.promoHeadline,
    promoDescription = promo.promoDescription,
    secondaryButtonState = promo.secondaryPromo?.let { secondary ->
        promo.activeSecondaryButtonText?.let { text -> ButtonState(text) { onSecondaryClick(secondary, text) } }
    },
    primaryButtonState = ButtonState(promo.buttonText ?: "", onClick),
    cacheImage = promo.cacheImage
)

@Composable
private fun PromoCard(state: DashboardPromoComponentState) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        colors = CardDefaults.cardColors(containerColor = state.backgroundColor ?: Color.Unspecified)
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            state.accessoryText?.let { Text(it, style = MaterialTheme.typography.labelMedium) }
            state.promoTitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            state.promoDescription?.let { Text(it) }
            state.primaryButtonState?.let { button ->
                TextButton(onClick = button.onClick) { Text(button.text) }
            }
            state.secondaryButtonState?.let { button ->
                TextButton(onClick = button.onClick) { Text(button.text) }
            }
        }
    }
}

@Composable
private fun OrderRow(title: String, detail: String, onClick: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(title, modifier = Modifier.weight(1f))
        Text(detail)
    }
}

@Composable
private fun FavoriteRow(favorite: FavoriteOrder, onAdd: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(favorite.name ?: "")
            favorite.storeName?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        TextButton(onClick = onAdd, enabled = favorite.available) {
            Text(stringResource(R.string.favorite_orders_add_to_order))
        }
    }
}

/**
 * One queued dashboard event, as the fragment's event collector routes it; events that need the
 * fragment itself (its sheets and deep links; DashboardScreen shows the invite's sign-in sheet) and
 * the ones the dashboard does not use do nothing.
 */
private fun handleDashboardEvent(
    event: DashboardPopupEvent,
    navController: NavController,
    isDispatch: Boolean,
    openUrl: (String) -> Unit,
) {
    when (event) {
        is GoToDeal -> NavigationHelper.navigateTo(
            navController,
            if (event.deal.isReward) RewardsDetailAction(event.deal) else DealsDetailAction(event.deal)
        )
        is GoToProduct -> NavigationHelper.navigateTo(
            navController,
            DashboardToProductDetailAction(event.menuProduct, event.viewOrigin)
        )
        is GoToMenuCategory -> {
            val category = event.menuCategory
            val args = bundleOf("CATEGORY_ID" to category.id, "CATEGORY_NAME" to category.name)
            args.putString("BACKGROUND_COLOR", category.backgroundColor)
            args.putString("PDP_BACKGROUND_COLOR", category.pdpBackgroundColor)
            args.putBoolean("FROM_DASHBOARD", true)
            NavigationHelper.navigate(navController, R.id.action_dashboardFragment_to_menuProductsFragment, args)
        }
        is GoToMenuTabs -> NavigationHelper.navigate(
            navController,
            R.id.action_dashboardFragment_to_menuCategoriesFragment,
            bundleOf("PRODUCT_TYPE" to event.menuTopCategory.productType)
        )
        is DispatchErrorEvent -> NavigationHelper.navigate(
            navController,
            R.id.action_dashboardFragment_to_promoDispatchErrorModalFragment,
            bundleOf("itemName" to event.productName)
        )
        OpenFindLocationEvent -> NavigationHelper.navigateTo(
            navController,
            ActionGlobalFindLocationNavigation(FindLocationMapSearchType.Default, isDispatch)
        )
        is GoToWebUrl -> openUrl(event.webUrl)
        OpenDealsEvent -> NavigationHelper.navigate(navController, R.id.action_dashboardFragment_to_dealsFragment)
        OpenRewardsEvent -> {
            if (navController.currentDestination?.getAction(R.id.action_dashboardFragment_to_rewardsFragment) != null) {
                // rewardId is put with a null value: rewards opens with no reward selected.
                navController.navigate(
                    R.id.action_dashboardFragment_to_rewardsFragment,
                    Bundle().apply { putString("rewardId", null) },
                    null
                )
            }
        }
        OpenMenuEvent -> NavigationHelper.navigate(navController, R.id.action_dashboardFragment_to_menuCategoriesFragment)
        else -> Unit
    }
}
