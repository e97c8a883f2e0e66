/*
 * Bundles one restaurant's location, distance, favorite flag and opening states into an immutable
 * value that can be written to an Android Parcel and encoded with kotlinx.serialization. Three
 * OpenStatus fields hold separate states for the restaurant as a whole, for dispatch and for
 * dine-in. Each field takes one case of the sealed OpenStatus hierarchy.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType

/**
 * Every property type, including the nested OpenStatus and the imported types, must be supported
 * by both Parcelize and kotlinx.serialization for the generated code to build.
 */
@Parcelize
@Serializable
data class RestaurantDisplayModel(
    val restaurantId: String?,
    val locationId: String?,
    val distance: String?,
    val distanceUnits: DistanceUnits,
    val storeNumber: String,
    val address: String?,
    val cityStateProvince: String,
    val postalCode: String,
    val country: DqAppCountry,
    val stateProvince: String,
    val restaurantType: String?,
    val nickName: String?,
    val isFavorite: Boolean,
    val availabilityStatus: AvailabilityStatus,
    val isAvailableForMobileOrdering: Boolean,
    val openStatus: OpenStatus,
    val dispatchOpenStatus: OpenStatus,
    val dineInOpenStatus: OpenStatus,
    val supportsScheduledDelivery: Boolean,
    val lat: Double,
    val lng: Double,
    val mapIconType: MapIconType
) : Parcelable {
    @Serializable
    sealed class OpenStatus : Parcelable {

        @Parcelize
        @Serializable
        data object Open : OpenStatus()

        /**
         * closeTime is kept as a plain string, and this model neither parses nor checks it.
         */
        @Parcelize
        @Serializable
        data class OpenUntil(val closeTime: String) : OpenStatus()

        @Parcelize
        @Serializable
        data class OpenUntilDifferentDay(val closeTime: String, val closeDay: String) : OpenStatus()

        @Parcelize
        @Serializable
        data class ClosingSoon(val closeTime: String) : OpenStatus()

        @Parcelize
        @Serializable
        data class ClosingSoonOnDifferentDay(val closeTime: String, val closeDay: String) : OpenStatus()

        @Parcelize
        @Serializable
        data object Closed : OpenStatus()

        /**
         * As with the closing cases, openTime and openDay are stored exactly as given.
         */
        @Parcelize
        @Serializable
        data class ClosedUntil(val openTime: String) : OpenStatus()

        @Parcelize
        @Serializable
        data class ClosedUntilDifferentDay(val openTime: String, val openDay: String) : OpenStatus()

        @Parcelize
        @Serializable
        data object ComingSoon : OpenStatus()

        @Parcelize
        @Serializable
        data object TemporarilyClosed : OpenStatus()

        @Parcelize
        @Serializable
        data object TemporarilyUnavailable : OpenStatus()

        @Parcelize
        @Serializable
        data object Unknown : OpenStatus()
    }
}
