package recentordersscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.cart2.OrderAgainViewModel
import app.orders2.RecentOrdersContent
import app.recentorders.Loaded
import app.recentorders.RecentOrderActionHandler
import app.recentorders.RecentOrdersViewModel
import com.selnonex.dairyqueen.features.recentorders.RecentOrdersFragment
import com.selnonex.dairyqueen.production.R
import signin.SignInFragment

/**
 * RecentOrdersFragment's screen: app.orders2.RecentOrdersContent over [viewModel]'s recent orders. A card's actions
 * go to the hosting fragment's handlers (app.recentorders.RecentOrderActionHandler: 1 the order's receipt, 2 its
 * tracking on the confirmation screen, 3 a reorder through [orderViewModel]); the others as RecentOrdersAction does
 * them: the sign-in sheet, the rewards history, and back. The points-history prompt shows when the screen was opened
 * from the account tab ([fromMyDq]).
 */
@Composable
fun RecentOrdersScreen(
    viewModel: RecentOrdersViewModel,
    orderViewModel: OrderAgainViewModel,
    navController: NavController,
    fromMyDq: Boolean,
) {
    val view = LocalView.current
    val fragment = { FragmentManager.findFragment<RecentOrdersFragment>(view) }
    // The cards name their order by id; the order is the one of the state shown.
    val onOrder = { action: Int, orderId: String ->
        (viewModel.state.value as? Loaded)?.recentOrders?.map { it.order }?.firstOrNull { it.orderId == orderId }
            ?.let { RecentOrderActionHandler(fragment(), action).invoke(it) }
    }
    RecentOrdersContent(
        viewModel = viewModel,
        onClickViewReceipt = { orderId -> onOrder(1, orderId) },
        onTrackOrderSelected = { orderId -> onOrder(2, orderId) },
        onReorderSelected = { orderId -> onOrder(3, orderId) },
        onSignInClicked = {
            SignInFragment().show(fragment().childFragmentManager, "SignInNavigationBottomSheetFragment")
        },
        onPointsHistoryClicked = { navController.navigate(R.id.action_global_to_rewardsHistoryFragment, null) },
        onCloseClicked = { fragment().requireActivity().onBackPressedDispatcher.onBackPressed() },
        showRewardsBalance = fromMyDq,
    )
}
