package toolbar

import androidx.compose.ui.graphics.painter.Painter
import app.compose3.AppBarAction

/** An app bar action (icon, its description, the click, enabled) from a library painter; see app.compose3.AppBarAction. */
fun ToolbarAction(icon: Painter, contentDescription: String, onInvoke: () -> Unit, enabled: Boolean): AppBarAction =
    AppBarAction(f4.a_2.of(icon), contentDescription, onInvoke, enabled)
