/*
 * Holds everything EditTipScreen needs in one value: resolved strings, the app bar and options
 * state, the submit callback, the submitting flag and the snackbar host.
 */
package app.tips

import androidx.compose.material3.SnackbarHostState
import app.common.actions.EditTipAppBarState
import app.common.actions.EditTipOptionsState

data class EditTipScreenState(
    val appBarState: EditTipAppBarState,
    val header: String,
    val subHeader: String,
    val optionsState: EditTipOptionsState,
    val applyTipButton: String,
    val onSubmit: () -> Unit,
    val isSubmitting: Boolean,
    val snackbarHostState: SnackbarHostState
)
