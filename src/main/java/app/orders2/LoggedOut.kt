/*
 * Recent orders view for a signed-out user: texts plus the sign-in click callback.
 */
package app.orders2

internal data class LoggedOut(
  val onSignInClicked: () -> Unit,
  val heading: String,
  val subtitle: String,
  val signInSignUpButtonText: String,
) : RecentOrdersView()
