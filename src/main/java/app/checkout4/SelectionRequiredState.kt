/*
 * Holds the copy, optional error message and callback for a payment row that still needs a
 * selection, with value equality over those three fields.
 */
package app.checkout4

import app.errors.HashCombiner
import app.ui.deals.PaymentMethodItem

class SelectionRequiredState(
  val addPaymentCopy: String,
  val errorMessage: String?,
  val onSelected: Function0<Unit>,
): PaymentMethodItem() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SelectionRequiredState) return false

    if (this.addPaymentCopy != other.addPaymentCopy) return false

    if (this.onSelected != other.onSelected) return false

    if (this.errorMessage != other.errorMessage) return false

    return true
  }

  override fun hashCode(): Int {
    var result : Int = this.addPaymentCopy.hashCode()
    result = (result * 31)
    result = HashCombiner.hashCombineFunction(currentHashCode = result.toInt(), hashSeed =
        31, function = this.onSelected)
    // The error message is added last, with no multiply after it. A null message adds 0, so the
    // hash is then just the combined copy-and-callback value.
    result = (result + (this.errorMessage?.hashCode() ?: 0))
    return result
  }

  override fun toString(): String = "SelectionRequired(addPaymentCopy=" + this.addPaymentCopy +
      ", onSelected=" + this.onSelected + ", errorMessage=" + this.errorMessage + ")"
}
