/*
 * Describes one cart product: productId, name and cartItemOptions are required; the other fields
 * are nullable.
 */
package app.menu4

data class Product(
  val id: String?,
  val productId: String,
  val baseCost: Float?,
  val instructions: String?,
  val name: String,
  val quantity: Int?,
  val totalCost: Float?,
  val specialInstructions: String?,
  val recipient: String?,
  val cartItemOptions: ArrayList<CartItemOption>
)
