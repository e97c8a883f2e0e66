package app.changepassword.compose

import androidx.compose.ui.text.input.TextFieldValue
import app.support.FieldError

/**
 * Snapshot of the change-password form. Each field keeps its own error, so validation can report
 * all three fields at once.
 */
data class ChangePasswordState2(
    val currentPassword: TextFieldValue,
    val currentPasswordError: FieldError,
    val newPassword: TextFieldValue,
    val newPasswordError: FieldError,
    val doesNewPasswordMeetRequirements: Boolean,
    val newPasswordConfirmation: TextFieldValue,
    val newPasswordConfirmationError: FieldError,
    val doesConfirmationMatch: Boolean
) {
    /** The new password meets the rules: its field shows a checkmark. */
    val isNewPasswordValid: Boolean
        get() = doesNewPasswordMeetRequirements

    /** The confirmation matches a new password that meets the rules: its field shows a checkmark. */
    val isNewPasswordConfirmationValid: Boolean
        get() = doesConfirmationMatch && doesNewPasswordMeetRequirements

    /**
     * Prints every field, including the entered password text, under the label "State" rather than
     * the class name.
     */
    override fun toString(): String =
        "State(currentPassword=" + currentPassword + ", currentPasswordError=" + currentPasswordError +
            ", newPassword=" + newPassword + ", newPasswordError=" + newPasswordError +
            ", doesNewPasswordMeetRequirements=" + doesNewPasswordMeetRequirements +
            ", newPasswordConfirmation=" + newPasswordConfirmation +
            ", newPasswordConfirmationError=" + newPasswordConfirmationError +
            ", doesConfirmationMatch=" + doesConfirmationMatch + ")"
}
