/*
 * A Parcelable pair of optional identifiers with field-by-field equality and hashing.
 */
package com.selnonex.dairyqueen.common.domain.cart

import android.os.Parcel
import android.os.Parcelable
import lorrirex.domain.MultiTypeParcelCreator

public class CartAppliedRedeemable(
  public val id: String?,
  public val cartRedeemableId: String?
) : Parcelable {
  override fun toString(): String =
    "CartAppliedRedeemable(id=" + id + ", cartRedeemableId=" + cartRedeemableId + ")"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CartAppliedRedeemable) return false
    if (id != other.id) return false
    if (cartRedeemableId != other.cartRedeemableId) return false
    return true
  }

  /**
   * Nulls count as 0; for example, id null and cartRedeemableId "a" gives 0 * 31 + 97 = 97.
   */
  override fun hashCode(): Int =
    (id?.hashCode() ?: 0) * 31 + (cartRedeemableId?.hashCode() ?: 0)

  override public fun describeContents(): Int = 0

  /**
   * Both strings may be null, and writeString records that; the read side must take them in this
   * order, id first.
   */
  override public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(cartRedeemableId)
  }

  public companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    public val CREATOR: Parcelable.Creator<CartAppliedRedeemable> =
        MultiTypeParcelCreator(2) as Parcelable.Creator<CartAppliedRedeemable>
  }
}
