package app.menu4

/** The address of SignUpCustomerFragment: only its phone number, which may be null. */
data class Address2(
    val phoneNumber: String?,
)

/** The adapter of Address2, under the name UserAdapter writes the address with. */
typealias CustomerAddressAdapter = PhoneNumberAdapter2
