/*
 * Bundles what the edit-contact-info screen draws: top bar title and navigation action, heading
 * texts, four field states, the button text and callback, and the snackbar host.
 */
package app.checkout.contactinfo

import app.compose3.AppBarAction
import app.compose3.BasicTextFieldState
import app.compose2.s8_2

data class CheckoutEditContactInfoState(
    val topBarTitle: String,
    val topBarNavigationAction: AppBarAction,
    val heading: String,
    val subheading: String,
    val firstNameField: BasicTextFieldState,
    val lastNameField: BasicTextFieldState,
    val phoneNumberField: BasicTextFieldState,
    val emailAddressField: BasicTextFieldState,
    val buttonText: String,
    val onButtonClicked: () -> Unit,
    val snackbarHostState: s8_2
)
