package app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import theme.LocalAppColors

/** [text] drawn as a link in the link colour and [style]; tapping it runs [onClick]. */
@Composable
fun LinkText(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier.clickable(role = Role.Button, onClick = onClick),
        color = LocalAppColors.current.link,
        style = style,
    )
}
