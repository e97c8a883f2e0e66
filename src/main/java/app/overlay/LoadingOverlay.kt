package app.overlay

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** Shows [content] while [visible], fading in and out. */
@Composable
fun LoadingOverlay(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) =
    AnimatedVisibility(visible = visible, content = content)
