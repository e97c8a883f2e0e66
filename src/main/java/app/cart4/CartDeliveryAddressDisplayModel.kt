package app.cart4

/**
 * The display including the address information
 *
 * @property streetAddress The street address and apartment details
 * @property city The city name
 * @property zipCode The zip code
 */
data class CartDeliveryAddressDisplayModel(
  val streetAddress: String,
  val city: String,
  val zipCode: String
)
