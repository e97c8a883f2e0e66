package app.compose2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.LocalAppColors

/**
 * The screen scaffold the sign-in screen lays itself out in: the theme's background, the given
 * window insets and snackbar host, and the [content] given the scaffold's inner padding.
 */
@Composable
fun SearchBarContent(
    contentWindowInsets: WindowInsets,
    snackbarHost: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        snackbarHost = snackbarHost,
        containerColor = LocalAppColors.current.background,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}
