package app.ui.deals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The app's filled primary button (app.ui.buttons.PrimaryButton) called from source composables. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    app.ui.buttons.PrimaryButton(text, onClick, w3.q_2.of(modifier), h3.s_2.of(currentComposer), 0, 0)
}

/** The app's outlined secondary button (app.ui.buttons.SecondaryButton) called from source composables. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    app.ui.buttons.SecondaryButton(text, onClick, w3.q_2.of(modifier), h3.s_2.of(currentComposer), 0, 0)
}
