package app.graphql

/** The data of the operation that UserDeliveryAddressesAdapter reads. */
data class UserDeliveryAddressesData(
    val userDeliveryAddresses: List<UserDeliveryAddress?>?,
)
