/*
 * Bundles one change callback per sign-up field, each taking a z_2 value.
 */
package signup

import j5.z_2

data class TextFieldActions(
    val onFirstNameChange: (z_2) -> Unit,
    val onLastNameChange: (z_2) -> Unit,
    val onEmailChange: (z_2) -> Unit,
    val onPasswordChange: (z_2) -> Unit,
    val onPhoneNumberChange: (z_2) -> Unit,
    val onBirthdayChange: (z_2) -> Unit,
    val onReferralCodeChange: (z_2) -> Unit,
)
