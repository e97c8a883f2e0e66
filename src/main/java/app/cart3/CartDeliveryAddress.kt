/*
 * Stores a delivery address; fullAddress joins street and apartment but leaves out city and zip.
 */
package app.cart3

data class CartDeliveryAddress(
    val streetAddress: String,
    val city: String,
    val zipCode: String,
    val specialInstructions: String,
    val aptSuite: String
) {
    /**
     * "12 Main St" with aptSuite "4B" gives "12 Main St, 4B"; an empty aptSuite gives the street
     * alone.
     */
    fun fullAddress() = if (aptSuite.isEmpty()) {
        streetAddress
    } else {
        "$streetAddress, $aptSuite"
    }
}
