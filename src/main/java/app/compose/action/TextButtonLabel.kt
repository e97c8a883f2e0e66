/*
 * Shows a label in the given style, using the caller's colour only when useCustomTextColor is set.
 */
package app.compose.action

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

@Composable
internal fun RowScope.TextButtonLabel(
    useCustomTextColor: Boolean,
    customTextColor: Color,
    text: String,
    style: TextStyle,
) {
    // When the flag is false, customTextColor is ignored and the theme's neutral secondary-low
    // colour applies.
    val finalColor = if (useCustomTextColor) {
        customTextColor
    } else {
        LocalAppColors.current.textIconNeutralSecondaryLow
    }
    Text(
        text = text,
        color = finalColor,
        style = style
    )
}
