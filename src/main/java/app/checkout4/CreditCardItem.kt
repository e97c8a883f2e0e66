/*
 * Describes a selectable saved credit card entry: accessibility text, icon resource, last four
 * digits, payment text, a selection callback and an optional CVV revalidation state. equals,
 * hashCode and toString each walk the fields in constructor order. hashCode covers every field
 * that equals checks, so equal items always hash alike.
 */
package app.checkout4

import app.camera2.StringFormatter
import app.errors.HashCombiner
import hashing.HashUtils

class CreditCardItem(
  val contentDescription: String,
  val iconRes: Int,
  val lastFour: String,
  val cardPayment: String,
  val onSelected: Function0<Unit>,
  val revalidationState: CvvRevalidationState?,
): StatementBinder() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CreditCardItem) return false

    if (this.contentDescription != other.contentDescription) return false

    if (this.iconRes != other.iconRes) return false

    if (this.lastFour != other.lastFour) return false

    if (this.cardPayment != other.cardPayment) return false

    if (this.onSelected != other.onSelected) return false

    // revalidationState is compared with its own equals, so two items differ whenever their
    // revalidation states do, and null only matches null.
    if (this.revalidationState != other.revalidationState) return false

    return true
  }

  override fun hashCode(): Int {
    var result : Int = this.contentDescription.hashCode()
    result = (result * 31)
    // iconRes is added directly, which gives the same result as its Int hashCode.
    result = (result + this.iconRes)
    result = (result * 31)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31,
        string = this.lastFour)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31,
        string = this.cardPayment)
    result = HashCombiner.hashCombineFunction(currentHashCode = result, hashSeed = 31, function =
        this.onSelected)
    result = (result + (this.revalidationState?.hashCode() ?: 0))
    return result
  }

  override fun toString(): String {
    // The label fragments passed to these helpers become the printed field names, so renaming a
    // field means editing these literals too.
    val resultBuilder : StringBuilder = HashCombiner.startFieldsBuilder(prefix =
        "CreditCard(contentDescription=", firstValue = this.contentDescription, middle = ", iconRes=",
        suffix = ", lastFour=", i = this.iconRes)
    StringFormatter.appendFieldValues(resultBuilder, firstValue=this.lastFour, prefix=", cardPayment=",
        secondValue = this.cardPayment, suffix = ", onSelected=")
    resultBuilder.append(this.onSelected)
    resultBuilder.append(", revalidationState=")
    resultBuilder.append(this.revalidationState)
    resultBuilder.append(')')
    return resultBuilder.toString()
  }
}
