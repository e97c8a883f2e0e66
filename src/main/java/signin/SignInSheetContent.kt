/*
 * A composable sheet body that shows the caller's explanation and a single text button. Pressing
 * the button hides the sheet through the shared visibility holder, then asks the navigator to open
 * the email sign-in route with its default arguments.
 */
package signin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation4.AccountNavigator
import app.ui.compose2.BooleanStateHolder
import com.selnonex.dairyqueen.production.R

/**
 * The sign-in prompt sheet: [text] says why signing in is needed; its button closes the sheet and
 * opens the email sign-in.
 */
@Composable
fun SignInSheetContent(
    sheetVisibilityState: BooleanStateHolder,
    appState: AccountNavigator,
    text: String,
) {
    // Fills the sheet's width with 24dp on every side and centres both children.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = text)
        TextButton(
            onClick = {
                sheetVisibilityState.dismiss()
                appState.navigate(SignInWithEmailRoute(), null)
            },
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Text(text = stringResource(R.string.onboarding_sign_in_with_email))
        }
    }
}
