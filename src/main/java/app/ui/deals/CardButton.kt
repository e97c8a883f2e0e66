package app.ui.deals

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * A card's text action (a restaurant card's "View details", the confirmation card's directions): [buttonText] in
 * the brand colour, without a container; [onClick] runs when it is tapped.
 */
@Composable
fun Button(
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.textButtonColors(contentColor = LocalAppColors.current.textIconBrandPrimary),
        contentPadding = PaddingValues(vertical = 8.dp),
    ) {
        Text(text = buttonText, style = LocalAppTypography.current.labelLarge)
    }
}
