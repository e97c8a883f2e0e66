package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import forgotpassword.route.ForgotPasswordState

/** The "check your inbox" page's top row: its toolbar action (close) at the start. */
@Composable
fun ForgotPasswordTopBar(state: ForgotPasswordState) {
    val action = state.toolbarAction
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = action.onInvoke, enabled = action.enabled) {
            Icon(painter = action.icon, contentDescription = action.contentDescription)
        }
    }
}

/**
 * The "check your inbox" page's body under the scaffold's [padding]: the title, the text telling that the reset
 * mail was sent, and the button back to sign in; it scrolls with the state's scroll state.
 */
@Composable
fun ForgotPasswordBody(state: ForgotPasswordState, padding: PaddingValues) {
    Column(
        modifier = Modifier.padding(padding).fillMaxWidth().verticalScroll(state.scrollState)
            .padding(horizontal = 16.dp, vertical = 24.dp),
    ) {
        Text(text = state.title, style = MaterialTheme.typography.headlineSmall)
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = state.body, style = MaterialTheme.typography.bodyMedium)
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = state.onButtonClick, modifier = Modifier.fillMaxWidth()) {
            Text(text = state.buttonText)
        }
    }
}
