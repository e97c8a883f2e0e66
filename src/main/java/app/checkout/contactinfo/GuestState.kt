/*
 * Carries the guest counterpart of AuthenticatedState: four editable TextFieldState entries for
 * name, phone and email instead of fixed details, plus a sign-in or sign-up button.
 */
package app.checkout.contactinfo

import session.UserSessionState

data class GuestState(
    val heading: String,
    val signInSignUpButtonText: String,
    val onSignInSignUpClick: () -> Unit,
    val firstNameState: TextFieldState,
    val lastNameState: TextFieldState,
    val phoneNumberState: TextFieldState,
    val emailAddressState: TextFieldState
) : UserSessionState() {
    /**
     * Prints under the name Guest, with each field state and the callback shown through its own
     * toString.
     */
    override fun toString(): String =
        "Guest(heading=$heading, signInSignUpButtonText=$signInSignUpButtonText, " +
            "onSignInSignUpClick=$onSignInSignUpClick, firstNameState=$firstNameState, " +
            "lastNameState=$lastNameState, phoneNumberState=$phoneNumberState, " +
            "emailAddressState=$emailAddressState)"
}
