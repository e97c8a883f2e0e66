/*
 * Bundles the screen's back, submit, resend and code-typing callbacks into one value.
 */
package app.mfa

import androidx.compose.ui.text.input.TextFieldValue

data class MfaActions(
   val onBackPressed: () -> Unit,
   val onSubmitPressed: () -> Unit,
   val onResendCodePressed: () -> Unit,
   val onTextFieldChanged: (TextFieldValue) -> Unit
)
