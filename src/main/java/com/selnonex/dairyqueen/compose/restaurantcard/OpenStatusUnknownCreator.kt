/*
 * Rebuilds the Unknown open status from a parcel by reading and discarding one int and returning
 * the shared singleton, so later reads from the same parcel stay aligned.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class OpenStatusUnknownCreator : Parcelable.Creator<RestaurantDisplayModel.OpenStatus.Unknown> {
  override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel.OpenStatus.Unknown {
    // Consumes the int written alongside the singleton
    parcel.readInt()
    return RestaurantDisplayModel.OpenStatus.Unknown
  }

  /**
   * The slots start as null and are filled by the caller.
   */
  override fun newArray(size: Int): Array<RestaurantDisplayModel.OpenStatus.Unknown?> = arrayOfNulls(size)
}
