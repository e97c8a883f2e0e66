/*
 * Bundles the callbacks that NewGiftCardScreen routes to its toolbar, text fields, apply button
 * and event handling.
 */
package app.giftcard

import androidx.compose.ui.text.input.TextFieldValue

data class NewGiftCardActions(
  val onBack: () -> Unit,
  val onCardNumberChange: (TextFieldValue) -> Unit,
  val onPinChange: (TextFieldValue) -> Unit,
  val onApplyClick: () -> Unit,
  val hideKeyboard: () -> Unit,
  val markEventHandled: (NewGiftCardViewModel.NewGiftCardEvent) -> Unit,
)
