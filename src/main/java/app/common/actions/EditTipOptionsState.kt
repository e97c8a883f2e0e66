package app.common.actions

import app.deals.DealsList
import app.forms.EditProfileFormState

/**
 * Equality compares the lambda fields by reference, so rebuilding the callbacks makes otherwise
 * equal states unequal.
 */
public data class EditTipOptionsState(
    val tipOptions: DealsList,
    val setFixedTipValue: (tipValue: Double) -> Unit,
    val selectOtherTip: () -> Unit,
    val clearOtherTipValue: () -> Unit,
    val setOtherTipValue: (tipValue: Double) -> Unit,
    val isOtherSelected: Boolean,
    val otherTipInputLabel: String,
    val otherTipLabel: String?,
    val otherTipFieldValue: EditProfileFormState<Double>,
    val errorText: String,
    val hasError: Boolean,
    val isSubmitting: Boolean,
)
