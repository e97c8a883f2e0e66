package app.forgotpassword

import androidx.compose.ui.text.input.TextFieldValue
import ui.ErrorState

/**
 * Pairs the current email input with its validation error for one snapshot.
 */
data class EmailFieldState(
  @JvmField val email: TextFieldValue,
  @JvmField val errorState: ErrorState,
)
