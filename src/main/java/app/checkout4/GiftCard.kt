/*
 * Describes a gift card as a payment item with a fixed icon. Equality covers all four fields, and
 * hashCode mixes them in order with multiplier 31. The icon constant takes the second position,
 * between the description and the last four digits.
 */
package app.checkout4

import app.ui.deals.PaymentMethodItem

class GiftCard(
    val contentDescription: String,
    val lastFour: String,
    val appliedAmount: String,
    val onSelected: () -> Unit,
) : PaymentMethodItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GiftCard) {
            return false
        }
        // The callback is compared with equals, so two cards holding different callback objects
        // are unequal unless those objects define equality themselves.
        return contentDescription == other.contentDescription && lastFour == other.lastFour &&
            appliedAmount == other.appliedAmount && onSelected == other.onSelected
    }

    // The icon is always drawable 2131231101
    override fun hashCode(): Int {
        // An Int hashes to its own value, so the constant enters directly in the second slot,
        // before lastFour.
        var result = contentDescription.hashCode() * 31 + 2131231101
        result = result * 31 + lastFour.hashCode()
        result = result * 31 + appliedAmount.hashCode()
        return result * 31 + onSelected.hashCode()
    }

    override fun toString(): String =
        "GiftCard(contentDescription=" + contentDescription + ", iconRes=2131231101, lastFour=" + lastFour +
            ", appliedAmount=" + appliedAmount + ", onSelected=" + onSelected + ")"
}
