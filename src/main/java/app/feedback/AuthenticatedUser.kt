/*
 * EditProfileFormState case holding a user's name, phone and email as plain strings.
 */
package app.feedback

data class AuthenticatedUser(
    val fullName: String,
    val phoneNumber: String,
    val email: String
) : EditProfileFormState()
