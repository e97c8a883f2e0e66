/*
 * Gathers what the new gift card screen shows and the callbacks it fires: snackbar host, toolbar,
 * card number and PIN fields with their errors, labels and limits, and the apply button.
 */
package app.giftcard

import androidx.compose.ui.text.input.TextFieldValue
import app.compose3.AppBarAction
import androidx.compose.material3.SnackbarHostState

/**
 * Only cardNumberMaxLength (16) and pinMaxChars (8) have defaults, so every other field must be
 * given.
 */
data class NewGiftCardScreenState(
    val snackbarHostState: SnackbarHostState,
    val toolbarTitle: String,
    val toolbarAction: AppBarAction,
    val title: String,
    val cardNumber: TextFieldValue,
    val onCardNumberChange: (textFieldValue: TextFieldValue) -> Unit,
    val cardNumberErrorText: String?,
    val cardNumberLabel: String,
    val cardNumberContentDescription: String,
    val cardNumberMaxLength: Int = 16,
    val pin: TextFieldValue,
    val onPinChange: (textFieldValue: TextFieldValue) -> Unit,
    val pinErrorText: String?,
    val pinLabel: String,
    val pinContentDescription: String,
    val pinSupportingText: String,
    val pinMaxChars: Int = 8,
    val giftCardInformation: String,
    val applyButtonText: String,
    val applyButtonOnClick: () -> Unit
)
