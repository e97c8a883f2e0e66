package ordertracking

import androidx.compose.runtime.internal.composableLambdaInstance
import appstate.AppState
import common.PlaceholderContent

/** Moves to an order's tracking screen in the compose shell. */
object OrderTrackingNavigation {
    @JvmStatic
    fun navigateToOrderTracking(appState: AppState, orderId: String) {
        appState.navigate(OrderTrackingRoute(orderId), null)
    }

    /** The tracking route's content; the compose tracking screen is not built, so it shows its name. */
    @JvmStatic
    val content: Any = composableLambdaInstance(1931524167, true, PlaceholderContent("Order tracking"))
}
