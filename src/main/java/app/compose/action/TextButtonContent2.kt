/*
 * Draws a text button's label followed by a trailing icon, passing the enabled and checked flags
 * straight through to the icon.
 */
package app.compose.action

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import components.AppSpacer
import icons.TrailingIcon
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.Spacing0Point5
import theme.TextTopInset

@Composable
internal fun RowScope.TextButtonContent(text: String, isEnabled: Boolean, isChecked: Boolean) {
    // Bottom alignment lines the label and icon up along their lower edges, and the text's top
    // inset moves it down within that row.
    Row(verticalAlignment = Alignment.Bottom) {
        Text(
            text = text,
            modifier = Modifier.padding(top = TextTopInset),
            color = LocalAppColors.current.textIconNeutralPrimary,
            style = LocalAppTypography.current.label
        )
        AppSpacer(width = Spacing0Point5)

        TrailingIcon(isEnabled, isChecked)
    }
}
