/*
 * Bundles the whole select-payment screen content: a heading, the list of available credit cards,
 * an optional applied gift card and the two add-card buttons. Equality and hashing delegate to
 * each nested state's own equals and hashCode. The screen therefore compares equal only when every
 * nested piece does.
 */
package app.checkout4

import collections.DealsList

class SelectPaymentContentState(
  val heading: String,
  val availableCreditCards: DealsList,
  val appliedGiftCard: GiftCardState?,
  val addCreditCardButtonState: ButtonState,
  val addGiftCardButtonState: ButtonState?,
) {
  override fun equals(other: Any?): Boolean = when {
      this === other -> true
      // Any other type, including null, is unequal.
      other !is SelectPaymentContentState -> false
      else -> when {
          this.heading != other.heading -> false
          this.availableCreditCards != other.availableCreditCards -> false
          this.appliedGiftCard != other.appliedGiftCard -> false
          this.addCreditCardButtonState != other.addCreditCardButtonState -> false
          this.addGiftCardButtonState != other.addGiftCardButtonState -> false
          else -> true
      }
  }

  override fun hashCode(): Int {
    var result : Int = this.heading.hashCode()
    result = (result * 31)
    // Example: a heading hash h and a card list hash L give (L + 31h) * 31, folding two steps into
    // one line.
    result = (this.availableCreditCards.hashCode() + result) * 31
    result = (result + (this.appliedGiftCard?.hashCode() ?: 0))
    result = (result * 31)
    result = (result + this.addCreditCardButtonState.hashCode())
    result = (result * 31)
    result = (result + (this.addGiftCardButtonState?.hashCode() ?: 0))
    return result
  }

  override fun toString(): String = "SelectPaymentContentState(heading=" + this.heading +
      ", availableCreditCards=" + this.availableCreditCards + ", appliedGiftCard=" +
      this.appliedGiftCard + ", addCreditCardButtonState=" + this.addCreditCardButtonState +
      ", addGiftCardButtonState=" + this.addGiftCardButtonState + ")"
}
