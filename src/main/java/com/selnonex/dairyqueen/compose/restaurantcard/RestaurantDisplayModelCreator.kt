/*
 * Rebuilds a RestaurantDisplayModel from a Parcel by reading its 22 values one after another and
 * passing them to the constructor in the same order. Parcel reads carry no field names, so this
 * sequence must match the order in which the values were written. Moving or dropping one read
 * shifts every value after it.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcel
import android.os.Parcelable
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry

class RestaurantDisplayModelCreator : Parcelable.Creator<RestaurantDisplayModel> {
    override fun createFromParcel(parcel: Parcel): RestaurantDisplayModel {
        val restaurantId = parcel.readString()
        val locationId = parcel.readString()
        val distance = parcel.readString()
        // Enums travel as their names. A null name throws at the !!, and a name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        val distanceUnits = DistanceUnits.valueOf(parcel.readString()!!)
        val storeNumber = parcel.readString()!!
        val address = parcel.readString()
        val cityStateProvince = parcel.readString()!!
        val postalCode = parcel.readString()!!
        // The country is read in place through its own CREATOR, with no class-name header before
        // it.
        val country = DqAppCountry.CREATOR.createFromParcel(parcel)
        val stateProvince = parcel.readString()!!
        val restaurantType = parcel.readString()
        val nickName = parcel.readString()
        // Booleans are stored as ints, and any nonzero value counts as true.
        val isFavorite = parcel.readInt() != 0
        val availabilityStatus = AvailabilityStatus.valueOf(parcel.readString()!!)
        val isAvailableForMobileOrdering = parcel.readInt() != 0
        // Each of the three open statuses is read with readParcelable and the model's class
        // loader, and a null result throws at the !!.
        val openStatus = parcel.readParcelable<RestaurantDisplayModel.OpenStatus>(RestaurantDisplayModel::class.java.classLoader)!!
        val dispatchOpenStatus = parcel.readParcelable<RestaurantDisplayModel.OpenStatus>(RestaurantDisplayModel::class.java.classLoader)!!
        val dineInOpenStatus = parcel.readParcelable<RestaurantDisplayModel.OpenStatus>(RestaurantDisplayModel::class.java.classLoader)!!
        val supportsScheduledDelivery = parcel.readInt() != 0
        val lat = parcel.readDouble()
        val lng = parcel.readDouble()
        val mapIconType = MapIconType.valueOf(parcel.readString()!!)
        return RestaurantDisplayModel(
            restaurantId,
            locationId,
            distance,
            distanceUnits,
            storeNumber,
            address,
            cityStateProvince,
            postalCode,
            country,
            stateProvince,
            restaurantType,
            nickName,
            isFavorite,
            availabilityStatus,
            isAvailableForMobileOrdering,
            openStatus,
            dispatchOpenStatus,
            dineInOpenStatus,
            supportsScheduledDelivery,
            lat,
            lng,
            mapIconType,
        )
    }

    override fun newArray(size: Int): Array<RestaurantDisplayModel?> {
        return arrayOfNulls(size)
    }
}
