/*
 * Captures everything a credit card option row shows and reacts to: texts, icon, border colour,
 * radio icon, an optional edit button and a selection callback. Equality covers all eight fields,
 * and hashCode folds in the same fields in the same order, so equal states hash alike. The nested
 * editButtonState is compared and hashed through ButtonState's own equals and hashCode.
 */
package app.checkout4

import androidx.compose.ui.graphics.Color
import app.camera2.StringFormatter
import app.errors.HashCombiner
import hashing.HashUtils

class CreditCardState(
  val contentDescription: String,
  val iconRes: Int,
  val lastFour: String,
  val expiration: String,
  val border: Color,
  val radioButtonIcon: Int,
  val editButtonState: ButtonState?,
  val onSelect: Function0<Unit>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CreditCardState) return false

    if (this.contentDescription != other.contentDescription) return false

    if (this.iconRes != other.iconRes) return false

    if (this.lastFour != other.lastFour) return false

    if (this.expiration != other.expiration) return false

    // Color is compared by value, so two borders with the same packed colour are equal.
    if (this.border != other.border) return false

    if (this.radioButtonIcon != other.radioButtonIcon) return false

    if (this.editButtonState != other.editButtonState) return false

    if (this.onSelect != other.onSelect) return false

    return true
  }

  override fun hashCode(): Int {
    var result : Int = this.contentDescription.hashCode()
    result = (result * 31)
    result = (result + this.iconRes)
    result = (result * 31)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31, string =
        this.lastFour)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31, string =
        this.expiration)
    // The colour's packed ULong is reinterpreted as a Long before mixing, so the hash follows the
    // exact colour bits.
    result = HashCombiner.hashCombineLong(currentHashCode = result, hashSeed = 31, long =
        this.border.value.toLong())
    result = (result + this.radioButtonIcon)
    result = (result * 31)
    // A null editButtonState adds 0 before the next multiply, which keeps the positions of later
    // fields in the hash fixed.
    result = (result + (this.editButtonState?.hashCode() ?: 0))
    result = (result * 31)
    result = (result + this.onSelect.hashCode())
    return result
  }

  override fun toString(): String {
    val resultBuilder : StringBuilder = HashCombiner.startFieldsBuilder(prefix =
        "CreditCardState(contentDescription=", firstValue = this.contentDescription, middle = ", iconRes=",
        suffix = ", lastFour=", i = this.iconRes)
    StringFormatter.appendFieldValues(resultBuilder, firstValue=this.lastFour, prefix=", expiration=",
        secondValue = this.expiration, suffix = ", border=")
    // The border prints through Color's own toString.
    resultBuilder.append(this.border)
    resultBuilder.append(", radioButtonIcon=")
    resultBuilder.append(this.radioButtonIcon)
    resultBuilder.append(", editButtonState=")
    resultBuilder.append(this.editButtonState)
    resultBuilder.append(", onSelect=")
    resultBuilder.append(this.onSelect)
    resultBuilder.append(')')
    return resultBuilder.toString()
  }
}
