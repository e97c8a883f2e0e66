/*
 * Holds a legal checkbox's copy, accessibility text, checked and error flags, and toggle callback.
 */
package signup

data class LegalCheckboxState(
    val checkboxCopy: String,
    val contentDescription: String,
    val isChecked: Boolean,
    val onCheckedChange: () -> Unit,
    val isError: Boolean,
)
