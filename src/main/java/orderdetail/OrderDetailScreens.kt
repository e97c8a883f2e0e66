package orderdetail

import androidx.compose.runtime.internal.composableLambdaInstance
import common.PlaceholderContent

/** The order detail route's content in the compose shell; the compose screen is not built, so it shows its name. */
object OrderDetailScreens {
    @JvmStatic
    val content: Any = composableLambdaInstance(-585712873, true, PlaceholderContent("Order detail"))
}
