/*
 * Lays out the forgot-password sheet from one ForgotPasswordScreenState: TopAppBanner draws the
 * close row and ForgotPasswordForm draws the body. Both only read the state and wire its lambdas
 * to the controls. Input therefore goes back only through onUpdateEmail, onClickReset and the
 * toolbar action's onInvoke, and nothing is remembered here. The two composables share nothing but
 * that state; the caller places them.
 */
package app.core3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.forgotpassword.ForgotPasswordScreenState

/** The forgot-password sheet's top row: the toolbar action (close) at the start. */
@Composable
fun TopAppBanner(state: ForgotPasswordScreenState) {
    // The action is read on each composition, so a new state object brings its new action on the
    // next recomposition.
    val action = state.toolbarAction
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While enabled is false the button ignores taps, so onInvoke is not called.
        IconButton(onClick = action.onInvoke, enabled = action.enabled) {
            // The contentDescription is the label a screen reader speaks for this icon-only
            // button.
            Icon(painter = action.icon, contentDescription = action.contentDescription)
        }
    }
}

/**
 * The form of the forgot-password sheet: title, explanation, the email field with its error text
 * under it (none when the text is empty) and the reset button.
 */
@Composable
fun ForgotPasswordForm(state: ForgotPasswordScreenState) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        Text(text = state.title, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = state.subtitle, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(24.dp))
        // An empty error text is the only thing that turns the error look off. An empty string
        // clears both the red outline and the supporting text at once, since there is no separate
        // error flag.
        val hasError = state.emailErrorText.isNotEmpty()
        // The field is controlled: it shows state.email and passes each edit to onUpdateEmail, so
        // the text changes only when the state holder supplies the new email.
        OutlinedTextField(
            value = state.email,
            onValueChange = state.onUpdateEmail,
            modifier = Modifier.fillMaxWidth().semantics { contentDescription = state.emailContentDesc },
            label = { Text(text = state.emailLabel) },
            isError = hasError,
            supportingText = if (hasError) {
                { Text(text = state.emailErrorText) }
            } else {
                // Null leaves out the supporting-text slot entirely rather than showing an empty
                // line.
                null
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The button has no enabled condition, so a tap calls onClickReset whatever the email
        // holds.
        Button(onClick = state.onClickReset, modifier = Modifier.fillMaxWidth()) {
            Text(text = state.resetPasswordText)
        }
    }
}
