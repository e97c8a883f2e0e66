package app.checkout.contactinfo

import session.UserSessionState

/**
 * The checkout screen's contact section under the names the screen uses: a guest's editable
 * fields, a signed-in user's stored details, or nothing to show.
 */
typealias ContactFieldState = TextFieldState

typealias GuestContactInfo = GuestState

/**
 * A signed-in user's stored details; the change action comes last here, as the screen passes it.
 */
fun AuthenticatedContactInfo(
    heading: String,
    updateButtonText: String,
    fullName: String,
    phoneNumber: String,
    emailAddress: String,
    onUpdateClick: () -> Unit,
): AuthenticatedState = AuthenticatedState(heading, updateButtonText, onUpdateClick, fullName, phoneNumber, emailAddress)

/** No contact section: the cart has no one to contact yet. */
object NoContactInfo : UserSessionState() {
    override fun toString(): String = "None"
}
