/*
 * Carries what a tip-options view needs: displayable fixed tips, callbacks for choosing a tip or
 * editing the free-form "other" amount, and that field's value, label and error state.
 */
package app.common.actions

import androidx.compose.ui.text.input.TextFieldValue
import app.tips.TipOption
import kotlinx.collections.immutable.ImmutableList

public data class EditTipOptionsState(
    val tipOptions: ImmutableList<TipDisplay>,
    val onTipOptionClick: (TipOption) -> Unit,
    val onOtherInputClear: () -> Unit,
    val onOtherOptionClick: () -> Unit,
    val onOtherInputChange: (TextFieldValue) -> Unit,
    val isOtherOptionSelected: Boolean,
    val otherInputFieldLabel: String,
    val otherOptionLabel: String,
    val otherInputFieldValue: TextFieldValue,
    val otherInputErrorMessage: String,
    val otherInputShowError: Boolean,
    val isSubmitting: Boolean,
)
