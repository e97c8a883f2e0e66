package payment

import androidx.compose.runtime.internal.composableLambdaInstance
import common.PlaceholderContent

/** The payment route's content in the compose shell; the compose payment screen is not built, so it shows its name. */
object PaymentScreens {
    @JvmStatic
    val content: Any = composableLambdaInstance(-1420370537, true, PlaceholderContent("Payment"))
}
