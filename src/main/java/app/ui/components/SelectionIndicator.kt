package app.ui.components

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The round mark of an option row: filled when the option is [selected]. It takes no clicks of its
 * own; the row around it does.
 */
@Composable
fun SelectionIndicator(selected: Boolean, modifier: Modifier = Modifier) {
    RadioButton(selected = selected, onClick = null, modifier = modifier)
}
