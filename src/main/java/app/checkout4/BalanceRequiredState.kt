/*
 * Holds the texts, an optional error message and a selection callback for a balance-required
 * payment row, and gives it value equality, a matching hash and a readable dump. equals and
 * hashCode cover the same four fields, so instances can be compared to skip redundant updates or
 * used as keys.
 */
package app.checkout4

import app.camera2.StringFormatter
import app.errors.HashCombiner
import hashing.HashUtils

class BalanceRequiredState(
  val addPaymentCopy: String,
  val balanceRequiredCopy: String,
  val errorMessage: String?,
  val onSelected: Function0<Unit>,
): StatementBinder() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is BalanceRequiredState) return false

    if (this.addPaymentCopy != other.addPaymentCopy) return false

    if (this.balanceRequiredCopy != other.balanceRequiredCopy) return false

    // Function objects take part in equality, so two states built with different onSelected
    // instances are unequal unless those objects define equals themselves.
    if (this.onSelected != other.onSelected) return false

    if (this.errorMessage != other.errorMessage) return false

    return true
  }

  override fun hashCode(): Int {
    var result : Int = this.addPaymentCopy.hashCode()
    result = (result * 31)
    result = HashUtils.hashCombineString(currentHashCode = result, hashSeed = 31, string =
        this.balanceRequiredCopy)
    result = HashCombiner.hashCombineFunction(currentHashCode = result, hashSeed = 31, function =
        this.onSelected)
    // A null errorMessage contributes 0.
    result = (result + (this.errorMessage?.hashCode() ?: 0))
    return result
  }

  override fun toString(): String {
    val resultBuilder : StringBuilder = StringFormatter.startFieldsBuilder(prefix =
        "BalanceRequired(addPaymentCopy=", firstValue = this.addPaymentCopy, middle =
        ", balanceRequiredCopy=", suffix = ", onSelected=", secondValue = this.balanceRequiredCopy)
    resultBuilder.append(this.onSelected)
    resultBuilder.append(", errorMessage=")
    resultBuilder.append(this.errorMessage)
    resultBuilder.append(')')
    return resultBuilder.toString()
  }
}
