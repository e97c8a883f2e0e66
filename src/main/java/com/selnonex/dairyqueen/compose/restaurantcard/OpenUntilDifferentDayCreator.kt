/*
 * Rebuilds OpenUntilDifferentDay from a Parcel by reading two strings in order as the two
 * constructor arguments; a null string fails the as String cast. newArray returns a null-filled
 * array of the requested size.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable

class OpenUntilDifferentDayCreator : Parcelable.Creator<RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay> {
        override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay {
            return RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay(parcel.readString() as String, parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay?> {
            return arrayOfNulls(size)
        }
    }
