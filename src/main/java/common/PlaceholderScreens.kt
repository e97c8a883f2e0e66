package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import h3.ComposeBridge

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

@Composable
private fun PlaceholderScreen(text: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = text)
    }
}
