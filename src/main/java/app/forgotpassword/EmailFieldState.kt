package app.forgotpassword

import androidx.compose.ui.text.input.TextFieldValue
import ui.ErrorState

/**
 * Pairs the current email input with its validation error for one snapshot.
 */
data class EmailFieldState(
  @JvmField val email: TextFieldValue,
  @JvmField val errorState: ErrorState,
) {
  /** The screen's view of [errorState]; the view model only ever stores an [EmailError]. */
  val emailError: EmailError get() = errorState as EmailError
}
