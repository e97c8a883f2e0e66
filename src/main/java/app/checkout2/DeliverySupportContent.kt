/*
 * Groups a support heading with optional email and call buttons and a constant chat icon. Equality
 * and hashing delegate to DeliverySupportButtonState for each button that is present, so the
 * identity of each callback carries up into ConfirmationDispatchInfoViewState comparisons.
 */
package app.checkout2

import androidx.annotation.DrawableRes

class DeliverySupportContent(
    val supportHeading: String,
    val emailSupportButtonState: DeliverySupportButtonState?,
    val callSupportButtonState: DeliverySupportButtonState?
) {
    // Drawable resource that is the same for every instance
    @get:DrawableRes
    val supportChatIcon: Int
        get() = 2131231085

    /**
     * A missing button equals only another missing button. supportChatIcon is constant and never
     * decides the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeliverySupportContent) return false

        if (supportChatIcon != other.supportChatIcon) return false
        if (supportHeading != other.supportHeading) return false
        if (emailSupportButtonState != other.emailSupportButtonState) return false
        if (callSupportButtonState != other.callSupportButtonState) return false

        return true
    }

    /**
     * Starts from the icon constant and folds in the heading, then each button, adding 0 for any
     * button that is null. Two contents with the same heading and no buttons therefore hash
     * identically.
     */
    override fun hashCode(): Int {
        var result = supportChatIcon
        result = 31 * result + supportHeading.hashCode()
        result = 31 * result + (emailSupportButtonState?.hashCode() ?: 0)
        result = 31 * result + (callSupportButtonState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeliverySupportContent(supportChatIcon=$supportChatIcon, supportHeading=$supportHeading, " +
            "emailSupportButtonState=$emailSupportButtonState, callSupportButtonState=$callSupportButtonState)"
    }
}
