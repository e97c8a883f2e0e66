package app.mfa

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.Color

/**
 * Only snackbarContainerColor is a var; it can be reassigned after construction.
 */
data class SnackbarState(
    val snackbarHostState: SnackbarHostState,
    val snackbarDismiss: String,
    var snackbarContainerColor: Color,
    val snackbarContentColor: Color
) {
    /** The container colour under the name the snackbar drawing reads. */
    val container: Color get() = snackbarContainerColor

    /** The content (text and action) colour under the name the snackbar drawing reads. */
    val content: Color get() = snackbarContentColor
}
