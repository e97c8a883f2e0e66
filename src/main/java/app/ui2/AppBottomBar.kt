/*
 * Builds the bar's state on each recomposition from two observed sources, the nav controller's
 * current back stack entry and the activity's cart view model, then lays that state out. Each
 * item's colour comes from the current destination's hierarchy, and every tap, the cart's
 * included, navigates to its graph with the same switchOptions. The layout reads only the
 * NavGroupState built here, so a new item goes into its list.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.bottomnav.CartViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import account.AccountGraph
import app.navigation.NavHostRoutes
import app.navigation4.AccountNavigator
import app.navigation4.CartNavState
import app.navigation4.NavGroupState
import app.navigation4.NavItemState
import cart.CartGraph
import com.selnonex.dairyqueen.production.R
import home.HomeGraph
import rewards.RewardsGraph
import kotlin.reflect.KClass

/**
 * The compose shell's bottom bar: order (home), rewards and account, then the cart. A tap switches
 * top-level graph with the shell's switch options (NavHostRoutes kind 8: one saved back stack per
 * graph); the item whose graph holds the current screen is drawn in the selected colour. The cart
 * shows the number of items in the cart.
 */
@Composable
fun AppBottomBar(appState: AccountNavigator, modifier: Modifier) {
    // Observed as state so the bar recomposes after each navigation and the selected colour
    // follows the new destination.
    val entry by appState.navController.currentBackStackEntryAsState()
    // Null before the back stack has an entry; then no item counts as selected.
    val destination = entry?.destination
    val switchOptions = NavHostRoutes(appState, 8)
    // The cart's item count, from the cart repository's state (MainActivity's badge reads the same view model, made
    // by the activity's view-model factory, which is the graph's).
    val activity = LocalContext.current as ComponentActivity
    // Keyed on the activity so the provider lookup runs again only if the activity changes; the
    // view model is scoped to the activity, not to this composable.
    val cartViewModel = remember(activity) { ViewModelProvider(activity)[CartViewModel::class.java] }
    // Null until the LiveData has a value, which shows a count of 0.
    val inProgressCart by cartViewModel.cartState.observeAsState()

    fun item(graph: Any, graphClass: KClass<*>, iconRes: Int, title: String): NavItemState {
        // hierarchy walks from the destination up through its parent graphs, so any screen nested
        // in HomeGraph selects Home; == true makes a null destination unselected.
        val selected = destination?.hierarchy?.any { it.hasRoute(graphClass) } == true
        val color = if (selected) Color.Black else Color.Gray
        // The same colour goes to the icon tint and to the title text.
        return NavItemState(color, color, iconRes, title) {
            appState.navController.navigate(graph) { switchOptions(this) }
        }
    }

    val state = NavGroupState(
        listOf(
            item(HomeGraph, HomeGraph::class, R.drawable.img_nav_order_rebrand_state, stringResource(R.string.order)),
            item(RewardsGraph, RewardsGraph::class, R.drawable.img_nav_rewards_rebrand_state, stringResource(R.string.rewards)),
            item(AccountGraph, AccountGraph::class, R.drawable.img_nav_mydq_rebrand_state, stringResource(R.string.my_dq_title)),
        ),
        CartNavState(inProgressCart?.cart?.itemCount() ?: 0) { appState.navController.navigate(CartGraph) { switchOptions(this) } }
    )

    // Each graph item has weight 1 and the cart 0.2, so on a 320dp bar each item gets 100dp and
    // the cart 20dp.
    Row(modifier = modifier.fillMaxWidth().background(Color.White), verticalAlignment = Alignment.CenterVertically) {
        for (navItem in state.items) {
            Column(
                modifier = Modifier.weight(1f).fillMaxHeight().clickable(onClick = navItem.onClick),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // No content description: the title text below names the item.
                Icon(painterResource(navItem.iconRes), contentDescription = null, tint = navItem.color, modifier = Modifier.size(24.dp))
                Text(text = navItem.titleText, color = navItem.buttonContentColor)
            }
        }
        Column(
            modifier = Modifier.weight(0.2f).fillMaxHeight().clickable(onClick = state.trailingItem.onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The cart shows only its count, e.g. 0 when there is no cart state yet.
            Text(text = state.trailingItem.quantity.toString())
        }
    }
}
