package app.menu4

/** The customer's address entry of the customer fragment: its phone number. */
data class AddressFormatter(
    val phoneNumber: String?,
)
