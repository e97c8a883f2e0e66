package orderhistory

import androidx.compose.runtime.internal.composableLambdaInstance
import common.PlaceholderContent

/** The order history route's content in the compose shell; the compose screen is not built, so it shows its name. */
object OrderHistoryScreens {
    @JvmStatic
    val content: Any = composableLambdaInstance(1120633421, true, PlaceholderContent("Order history"))
}
