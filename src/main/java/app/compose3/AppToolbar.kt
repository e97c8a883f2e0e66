package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalDqColorScheme

/**
 * A screen's toolbar (the gift card sheet's): [title] with [primaryAction] (the sheet's close) at its end, drawn by
 * [AppBarComponents.titleBar]; a [secondaryAction] goes after it. A [transparentToolbar] has no background or shadow.
 */
@Composable
fun AppToolbar(
    title: String,
    transparentToolbar: Boolean,
    primaryAction: AppBarAction?,
    secondaryAction: AppBarAction?,
) {
    AppBarComponents.titleBar(
        title = title,
        action = primaryAction,
        backgroundColor = if (transparentToolbar) Color.Transparent else LocalDqColorScheme.current.backgroundPrimary,
        elevation = if (transparentToolbar) 0.dp else 4.dp,
        actions = secondaryAction?.let { action -> { AppBarComponents.appBarAction(action) } },
    )
}
