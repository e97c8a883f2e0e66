/*
 * Pairs a security validation message with the CVV text field being re-entered. Equality compares
 * both fields, and the fixed icon is folded into hashCode and toString as a constant.
 */
package app.checkout4

import app.compose3.BasicTextFieldState

class CvvRevalidationState(
    val securityValidationText: String,
    val cvvTextField: BasicTextFieldState,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CvvRevalidationState) {
            return false
        }
        // Objects that are equal also hash equally, because hashCode combines the same two fields.
        return securityValidationText == other.securityValidationText && cvvTextField == other.cvvTextField
    }

    // The icon is always drawable 2131231052; 1643653172 is its hash multiplied by 31
    override fun hashCode(): Int =
        (1643653172 + securityValidationText.hashCode()) * 31 + cvvTextField.hashCode()

    /**
     * The text field is printed through its own toString.
     */
    override fun toString(): String =
        "CvvRevalidationState(icon=2131231052, securityValidationText=" + securityValidationText +
            ", cvvTextField=" + cvvTextField + ")"
}
