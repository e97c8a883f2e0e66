/*
 * A Parcelable value made of a description, a CurrencyAmount and optional display text, with
 * equality and hashing over all three fields.
 */
package com.selnonex.dairyqueen.common.domain.cart

import android.os.Parcel
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import lorrirex.domain.MultiTypeParcelCreator

public class CartFee(
  public val description: String,
  public val amount: CurrencyAmount,
  public val displayTextOverride: String?
) : Parcelable {
  override fun toString(): String =
    StringBuilder()
        .append("CartFee(description=").append(description)
        .append(", amount=").append(amount)
        .append(", displayTextOverride=").append(displayTextOverride)
        .append(")")
        .toString()

  /**
   * Amount equality is delegated to CurrencyAmount.equals, so two fees match only as far as that
   * method says.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CartFee) return false
    if (description != other.description) return false
    if (amount != other.amount) return false
    if (displayTextOverride != other.displayTextOverride) return false
    return true
  }

  /**
   * Only displayTextOverride may be null here, and then it adds 0; description and amount are
   * hashed directly.
   */
  override fun hashCode(): Int {
    var result = description.hashCode()
    result = result * 31 + amount.hashCode()
    result = result * 31 + (displayTextOverride?.hashCode() ?: 0)
    return result
  }

  override public fun describeContents(): Int = 0

  /**
   * The amount is written inline between the two strings, so a reader has to take the description,
   * then the amount's own fields, then displayTextOverride.
   */
  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(description)
    amount.writeToParcel(dest, flags)
    dest.writeString(displayTextOverride)
  }

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<CartFee> =
        MultiTypeParcelCreator(3) as Parcelable.Creator<CartFee>
  }
}
