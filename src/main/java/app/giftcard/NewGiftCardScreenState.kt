package app.giftcard

import androidx.compose.ui.text.input.TextFieldValue
import app.compose3.AppBarAction
import app.compose2.s8_2

/**
 * Errors are display strings, with null meaning no error. The card number defaults to 16
 * characters and the PIN to 8, unless callers pass other limits.
 */
internal data class NewGiftCardScreenState(
    val snackbarState: s8_2,
    val toolbarTitle: String,
    val toolbarAction: AppBarAction,
    val title: String,
    val cardNumber: TextFieldValue,
    val onCardNumberChange: (textFieldValue: TextFieldValue) -> Unit,
    val cardNumberError: String?,
    val cardNumberLabel: String,
    val cardNumberContentDescription: String,
    val cardNumberMaxLength: Int = 16,
    val pin: TextFieldValue,
    val onPinChange: (textFieldValue: TextFieldValue) -> Unit,
    val pinError: String?,
    val pinLabel: String,
    val pinContentDescription: String,
    val pinSupportingText: String,
    val pinMaxChars: Int = 8,
    val giftCardInformation: String,
    val applyButtonText: String,
    val onApplyClick: () -> Unit
)
