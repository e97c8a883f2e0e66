package delivery

/**
 * The delivery address a dispatch request carries (the store search for an address and the
 * creation of a delivery basket): the four parts the requests send. A missing part is sent as the
 * text null.
 */
data class Address(
    val streetAddress: String?,
    val city: String?,
    val zipCode: String?,
    val country: String?,
)
