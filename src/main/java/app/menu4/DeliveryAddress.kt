package app.menu4

/**
 * All eight fields are nullable, so a partial address can be held. Equality compares every field,
 * including specialInstructions and phoneNumber.
 */
data class DeliveryAddress(
    /**
     * The street address for the delivery.
     */
    val streetAddress: String?,
    /**
     * The building information for the delivery.
     */
    val building: String?,
    /**
     * The city of the delivery address.
     */
    val city: String?,
    /**
     * The state of the delivery address.
     */
    val state: String?,
    /**
     * The zip code of the delivery address.
     */
    val zipCode: String?,
    /**
     * The country of the delivery address.
     */
    val country: String?,
    /**
     * Special instructions for the delivery.
     */
    val specialInstructions: String?,
    /**
     * The phone number associated with the delivery.
     */
    val phoneNumber: String?,
)
