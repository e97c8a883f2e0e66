package orderhistory

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import app.orders2.RecentOrdersContent
import app.recentorders.RecentOrdersViewModel

/**
 * The order history route's content in the compose shell: the first commit's recent orders (RecentOrdersContent, as
 * RecentOrdersFragment draws it from the hub) over the activity's RecentOrdersViewModel; close goes back. A card's
 * receipt, tracking and reorder, the sign-in and the points history open fragments the shell has no route for.
 */
object OrderHistoryScreens {
    @JvmStatic
    val content: Any = composableLambdaInstance(1120633421, true, OrderHistoryContent())
}

private class OrderHistoryContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            val activity = LocalContext.current as ComponentActivity
            val viewModel = remember(activity) {
                ViewModelProvider(activity, activity.defaultViewModelProviderFactory)[RecentOrdersViewModel::class.java]
            }
            val none: (String) -> Unit = {}
            RecentOrdersContent(viewModel, none, none, none, {}, {}, activity.onBackPressedDispatcher::onBackPressed, true)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
        return Unit
    }
}
