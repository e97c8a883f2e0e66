/*
 * Serializable holder of an order id, encoded under the fixed serial name.
 */
package app.checkout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selnonex.dairyqueen.features.confirmation.CheckoutConfirmationRoute")
data class CheckoutConfirmationRoute(
    val orderId: String,
)
