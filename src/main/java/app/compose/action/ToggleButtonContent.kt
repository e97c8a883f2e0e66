package app.compose.action

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import theme.LocalAppTypography

/** Where an item sits in a [ToggleGroup]: only the group's outer corners are rounded. */
enum class ItemPosition { Start, Middle, End }

/** How one toggle item is drawn: its modifier, shape, border and button colours, and its label and icon colours. */
data class ToggleButtonStyle(
    val modifier: Modifier,
    val shape: Shape,
    val border: BorderStroke,
    val colors: ButtonColors,
    val textColor: Color,
    val iconColor: Color,
)

/** A toggle item's content: its icon (when it has one) in the icon colour, then its label in the text colour. */
@Composable
fun ToggleButtonContent(model: ToggleButtonModel, style: ToggleButtonStyle) {
    model.icon?.let { icon ->
        Icon(painterResource(icon), contentDescription = null, tint = style.iconColor)
        Spacer(Modifier.width(theme.IconSpacing.value))
    }
    Text(
        text = model.text,
        color = style.textColor,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = LocalAppTypography.current.buttonText,
    )
}
