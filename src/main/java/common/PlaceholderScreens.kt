package common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selnonex.dairyqueen.production.R
import h3.ComposeBridge
import kotlin.reflect.KFunction0

/**
 * A compose-navigation destination whose screen is not built: [text] (the screen's name and its
 * route argument) in the middle of the screen. In the form the decompiled graph contents
 * (ScreenLambdaFactory) call it: with the composer and its flags.
 */
fun placeholderScreen(text: String, composer: Any, changed: Int) {
    val body: @Composable () -> Unit = { PlaceholderScreen(text) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

/**
 * The account destination's placeholder: a sign-out button that runs [signOut] (the account view
 * model's), in the same form as [placeholderScreen].
 */
fun signOutPlaceholderScreen(signOut: KFunction0<Unit>, composer: Any, changed: Int) {
    val body: @Composable () -> Unit = { SignOutPlaceholderScreen(signOut) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
}

@Composable
private fun PlaceholderScreen(text: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text)
    }
}

@Composable
private fun SignOutPlaceholderScreen(signOut: KFunction0<Unit>) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(onClick = { signOut() }) {
            Text(text = stringResource(R.string.my_dq_sign_out))
        }
    }
}
