package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.PrimaryButton

/**
 * The full-width primary button as the find-a-location filter screen calls it: its text under the name title.
 */
@Composable
fun showTextButton(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    PrimaryButton(text = title, onClick = onClick, modifier = modifier)
}
