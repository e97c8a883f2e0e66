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
)
