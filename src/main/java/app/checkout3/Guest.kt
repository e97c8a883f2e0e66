/*
 * Guest checkout event: four entered field values, each paired with a nullable FieldError.
 */
package app.checkout3

import app.support.FieldError

data class Guest(
    val firstName: j5.z_2,
    val firstNameError: FieldError?,
    val lastName: j5.z_2,
    val lastNameError: FieldError?,
    val phoneNumber: j5.z_2,
    val phoneNumberError: FieldError?,
    val emailAddress: j5.z_2,
    val emailAddressError: FieldError?
) : CheckoutEvent()
