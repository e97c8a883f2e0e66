package app.compose3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/** An error message for the snackbar host; the snackbar shows it in the error colours. */
class ErrorSnackbarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
) : SnackbarVisuals {
    override val duration: SnackbarDuration = SnackbarDuration.Short
    override val withDismissAction: Boolean get() = false
}

/** A plain message for the snackbar host; the snackbar shows it in the neutral colours. */
class MessageSnackbarVisuals(
    override val message: String,
    override val actionLabel: String? = null,
) : SnackbarVisuals {
    override val duration: SnackbarDuration = SnackbarDuration.Short
    override val withDismissAction: Boolean get() = false
}
