/*
 * Snackbar content carrying a message and an action label, always short and never with a dismiss
 * action.
 */
package app.compose3

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class SnackbarMessage(
    override val message: String,
    override val actionLabel: String
) : SnackbarVisuals {
    override val duration: SnackbarDuration = SnackbarDuration.Short
    override val withDismissAction: Boolean get() = false
}
