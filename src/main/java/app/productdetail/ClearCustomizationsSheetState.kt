/*
 * Texts and click callbacks for a confirmation sheet with continue and cancel buttons.
 */
package app.productdetail

data class ClearCustomizationsSheetState(
    val title: String,
    val message: String,
    val continueButtonText: String,
    val onContinueButtonClick: () -> Unit,
    val cancelButtonText: String,
    val onCancelButtonClick: () -> Unit,
)
