/*
 * Carries a signed-in user's contact details, a heading, the update-button text and its callback,
 * as the authenticated UserSessionState variant.
 */
package app.checkout.contactinfo

import session.UserSessionState

data class AuthenticatedState(
    val heading: String,
    val updateButtonText: String,
    val onUpdateClick: () -> Unit,
    val fullName: String,
    val phoneNumber: String,
    val emailAddress: String
) : UserSessionState() {
    /**
     * Prints under the name Authenticated rather than the class name.
     */
    override fun toString(): String =
        "Authenticated(heading=$heading, updateButtonText=$updateButtonText, onUpdateClick=$onUpdateClick, " +
            "fullName=$fullName, phoneNumber=$phoneNumber, emailAddress=$emailAddress)"
}
