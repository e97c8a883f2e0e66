/*
 * Serializable route carrying an order ID under a fixed serial name.
 */
package app.receipt2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selnonex.dairyqueen.features.receipt.ReceiptRoute")
data class ReceiptRoute(
    val orderId: String
)
