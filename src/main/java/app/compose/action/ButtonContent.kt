/*
 * Lays out a two-line button label inside a RowScope: an uppercased title above a subtitle, both
 * centred, tinted with the same colour and cut to one line each.
 */
package app.compose.action

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import theme.ButtonTextSpacing
import theme.LocalAppTypography

@Composable
internal fun RowScope.ButtonContent(buttonText: String, textColor: Color, subtitleText: String) {
    // The Box centres the column in the space the row gives it, and the column stacks the two
    // texts with ButtonTextSpacing between them.
    Box(contentAlignment = Alignment.Center) {
        Column(
            verticalArrangement = Arrangement.spacedBy(ButtonTextSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An overlong title ends in an ellipsis rather than wrapping, so the button keeps a
            // fixed two-line height.
            Text(
                text = buttonText.uppercase(),
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.body1Bold,
            )

            Text(
                text = subtitleText,
                color = textColor,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalAppTypography.current.caption1,
            )
        }
    }
}
