/*
 * Collects the form's field states; email and password are nullable, so the form may leave them
 * out.
 */
package signup

import app.compose3.BasicTextFieldState
import app.checkout5.PasswordFieldState

internal data class CreateAccountTextFieldState(
    val firstName: BasicTextFieldState,
    val lastName: BasicTextFieldState,
    val email: BasicTextFieldState?,
    val password: PasswordFieldState?,
    val passwordRequirements: PasswordRequirementsState,
    val phoneNumber: BasicTextFieldState,
    val birthday: BasicTextFieldState,
)
