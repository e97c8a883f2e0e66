/*
 * Models an applied gift card option: accessibility text, last four digits, applied amount, border
 * colour, radio icon and a selection callback. Unlike CreditCardState, it has no icon field.
 * Instead, a fixed constant is mixed into the hash and printed as iconRes. Equality covers the six
 * constructor fields. The constant is the same for every instance, so it cannot break hash
 * consistency.
 */
package app.checkout4

import androidx.compose.ui.graphics.Color
import app.camera2.StringFormatter
import app.errors.HashCombiner
import hashing.HashUtils

class GiftCardState(
  val contentDescription: String,
  val lastFour: String,
  val appliedAmount: String,
  val border: Color,
  val radioButtonIcon: Int,
  val onSelect: Function0<Unit>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GiftCardState) return false

    if (this.contentDescription != other.contentDescription) return false

    if (this.lastFour != other.lastFour) return false

    if (this.appliedAmount != other.appliedAmount) return false

    if (this.border != other.border) return false

    if (this.radioButtonIcon != other.radioButtonIcon) return false

    if (this.onSelect != other.onSelect) return false

    return true
  }

  override fun hashCode(): Int {
    var result : Int = this.contentDescription.hashCode()
    result = (result * 31)
    // Fixed gift card icon resource
    result = (result + 2131231101)
    result = (result * 31)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31, string =
        this.lastFour)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31, string =
        this.appliedAmount)
    result = HashCombiner.hashCombineLong(currentHashCode = result, hashSeed = 31, long =
        this.border.value.toLong())
    result = (result + this.radioButtonIcon)
    result = (result * 31)
    result = (result + this.onSelect.hashCode())
    return result
  }

  override fun toString(): String {
    val resultBuilder : StringBuilder = StringFormatter.startFieldsBuilder(prefix =
        "GiftCardState(contentDescription=", firstValue = this.contentDescription, middle =
        ", iconRes=2131231101, lastFour=", suffix = ", appliedAmount=", secondValue = this.lastFour)
    StringFormatter.appendFieldValues(resultBuilder, firstValue=this.appliedAmount, prefix=", border=",
        secondValue = this.border.toString(), suffix = ", radioButtonIcon=")
    resultBuilder.append(this.radioButtonIcon)
    resultBuilder.append(", onSelect=")
    resultBuilder.append(this.onSelect)
    resultBuilder.append(')')
    return resultBuilder.toString()
  }
}
