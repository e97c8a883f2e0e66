/*
 * Holds one snapshot of the sign-up form: each input's value paired with its error state, using
 * Boolean flags for names and FieldError elsewhere, and no error for the referral code.
 */
package signup

import j5.z_2
import app.support.FieldError

data class SignUpTextFieldState(
    val firstName: z_2,
    val firstNameError: Boolean,
    val lastName: z_2,
    val lastNameError: Boolean,
    val email: z_2,
    val emailError: FieldError,
    val password: z_2,
    val passwordError: FieldError,
    val passwordMeetsRequirements: Boolean,
    val phoneNumber: z_2,
    val phoneNumberError: FieldError,
    val birthday: z_2,
    val birthdayError: FieldError,
    val birthdayIsEditable: Boolean,
    val referralCode: z_2
)
