package app.tips

import androidx.compose.ui.text.input.TextFieldValue

/**
 * A free-entry tip; defaults to empty text with no error shown.
 */
data class Other(
  /** The value in the text field */
  val amount: TextFieldValue = TextFieldValue(text = ""),
  /** True if the amount is invalid and an error is showing */
  val validationError: Boolean = false,
) : TipOption()
