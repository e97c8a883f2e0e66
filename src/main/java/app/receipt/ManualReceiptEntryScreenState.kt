/*
 * Carries the title, texts, text-field value, error flag, error state, sheet state and callbacks
 * that a manual receipt entry screen reads, so user input and clicks go back out through the
 * lambda fields.
 */
package app.receipt

import app.compose2.SheetStatePair
import androidx.compose.ui.text.input.TextFieldValue
import app.barcode.RedeemReceiptErrorState

/**
 * As a data class, equals compares every field, and the lambda fields compare by reference, so a
 * rebuilt callback makes two otherwise equal states differ.
 */
data class ManualReceiptEntryScreenState(
    val title: String,
    val onBackClick: () -> Unit,
    val onViewInstructionsClick: () -> Unit,
    val backButtonContentDescription: String,
    val onSubmitClick: () -> Unit,
    val onLoyaltyNumberEntryUpdate: (String) -> Unit,
    val showTextFieldError: Boolean,
    val textFieldValue: TextFieldValue,
    val headerText: String,
    val bodyText: String,
    val captionText: String,
    val textFieldLabel: String,
    val textFieldPlaceholder: String,
    val lengthValidationErrorText: String,
    val primaryButtonText: String,
    val redeemReceiptErrorState: RedeemReceiptErrorState?,
    val scaffoldState: SheetStatePair,
    val onBottomSheetDismissed: () -> Unit,
)
