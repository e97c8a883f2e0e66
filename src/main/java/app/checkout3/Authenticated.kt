/*
 * Checkout event carrying first name, last name, phone number and email address as strings.
 */
package app.checkout3

data class Authenticated(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val emailAddress: String
) : CheckoutEvent()
