/*
 * Holds the delivery address and instructions form. Each editable TextFieldValue field is paired
 * with its update callback. isError defaults to false and errorText to empty, so callers set them
 * only when reporting an error.
 */
package app.cart4

import androidx.compose.ui.text.input.TextFieldValue

data class DispatchDetailsOptionsState(
    val deliveryAddressHeading: String,
    val dispatchLocationStreetAddress: String,
    val dispatchLocationCity: String,
    val changeDispatchAddressButtonText: String,
    val onChangeDispatchAddressButtonClick: () -> Unit,
    val dispatchLocationAptSuitePlaceholder: String,
    val deliveryInstructionsSubheading: String,
    val deliveryInstructionsPlaceholder: String,
    val specialInstructionsField: TextFieldValue,
    val onUpdateSpecialInstructions: (TextFieldValue) -> Unit,
    val aptSuiteField: TextFieldValue,
    val onUpdateAptSuite: (TextFieldValue) -> Unit,
    val isError: Boolean = false,
    val errorText: String = "",
)
