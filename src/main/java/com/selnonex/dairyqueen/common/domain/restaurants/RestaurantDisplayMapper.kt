/*
 * Turns Restaurant domain objects into RestaurantDisplayModel cards. partitionRestaurants splits a
 * list by isAvailableFlag and sends each restaurant through toDisplayModel. That method reads the
 * app country, the user's cached position when location permission is granted, and the favorite
 * from the current user state, then fills every card field. Its three status fields go through
 * toOpenStatus, which formats any event time against the current time, the restaurant's UTC offset
 * and a country-based locale. The mapper keeps no mutable state of its own, so each call reflects
 * what the injected services hold at that moment.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.location.Location
import app.account.AccountRepository
import app.account.LocaleProviderImpl
import app.common2.CaseDispatcher
import app.location3.NearbyRestaurantChecker
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.MapIconType
import app.text.concat3
import app.ui2.formatNextEventTime
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.user.User
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList

/**
 * The clock supplies the current date-time, the country provider sets units and locale, the
 * location checker gives permission and the cached user position, and the account repository gives
 * the favorite.
 */
class RestaurantDisplayMapper(
    val timeSource: CaseDispatcher,
    val countryProvider: LocaleProviderImpl,
    val userLocationService: NearbyRestaurantChecker,
    val userRepository: AccountRepository,
) {

    /**
     * Statuses without a time map one-to-one. For ClosedUntil, ClosingSoon and OpenUntil the time
     * string is formatted first: an event day of today picks the plain variant, and any other day
     * picks the DifferentDay variant, which also carries the day.
     */
    private fun toOpenStatus(
        status: StoreStatus,
        timeZoneOffsetMins: Float,
        now: LocalDateTime,
        locale: Locale
    ): OpenStatus {
        return when (status) {
            is StoreStatus.ComingSoon -> OpenStatus.ComingSoon
            is StoreStatus.Closed -> OpenStatus.Closed

            is StoreStatus.ClosedUntil -> runCatching {
                // runCatching catches any exception thrown while formatting and sends it to
                // onFailure, which drops the time and shows plain Closed.
                status.nextEventTimeString.formatNextEventTime(
                    now,
                    timeZoneOffsetMins,
                    locale
                )
            }.fold(onSuccess = {
                if (it.eventDayIsToday) {
                    OpenStatus.ClosedUntil(it.eventTime)
                } else {
                    OpenStatus.ClosedUntilDifferentDay(it.eventTime, it.eventDay!!)
                }
            }, onFailure = {
                OpenStatus.Closed
            })

            is StoreStatus.ClosingSoon -> runCatching {
                // Here a formatting failure falls back to Open rather than Closed, so the card
                // still shows the store as open, only without the closing time.
                status.nextEventTimeString.formatNextEventTime(
                    now,
                    timeZoneOffsetMins,
                    locale
                )
            }.fold(onSuccess = {
                if (it.eventDayIsToday) {
                    OpenStatus.ClosingSoon(it.eventTime)
                } else {
                    OpenStatus.ClosingSoonOnDifferentDay(it.eventTime, it.eventDay!!)
                }
            }, onFailure = {
                OpenStatus.Open
            })

            is StoreStatus.TemporarilyClosed -> OpenStatus.TemporarilyClosed
            is StoreStatus.TemporarilyUnavailable -> OpenStatus.TemporarilyUnavailable
            is StoreStatus.Open -> OpenStatus.Open
            is StoreStatus.OpenUntil -> runCatching {
                // As with ClosingSoon, a formatting failure gives plain Open and only the time is
                // lost.
                status.nextEventTimeString.formatNextEventTime(
                    now,
                    timeZoneOffsetMins,
                    locale
                )
            }.fold(onSuccess = {
                if (it.eventDayIsToday) {
                    OpenStatus.OpenUntil(it.eventTime)
                } else {
                    OpenStatus.OpenUntilDifferentDay(it.eventTime, it.eventDay!!)
                }
            }, onFailure = {
                OpenStatus.Open
            })

            is StoreStatus.Unknown -> OpenStatus.Unknown
        }
    }

    /**
     * The country is read once per call and used for the distance units, the distanceUnits field
     * and the locale used for formatting times.
     */
    fun toDisplayModel(restaurant: Restaurant): RestaurantDisplayModel {

        val country = countryProvider.getLocaleCountry()

        // Returns null when either user coordinate is missing, so no distance is shown.
        // Location.distanceTo gives metres, which are divided into km or miles and rounded to one
        // decimal place, half up. For example, 3000 m in the US gives 1.864… miles, shown as
        // "1.9"; 1234 m in CA gives 1.234 km, shown as "1.2".
        fun getDistance(
            latitude: Double,
            longitude: Double,
            userLatitude: Double?,
            userLongitude: Double?
        ): String? {
            if (userLatitude == null || userLongitude == null) return null
            val units = when (country) {
                DqAppCountry.CA -> DistanceUnits.Kilometers
                DqAppCountry.US -> DistanceUnits.Miles
            }
            val distance = Location(null).apply {
                this.latitude = userLatitude
                this.longitude = userLongitude
            }.distanceTo(Location(null).apply {
                this.latitude = latitude
                this.longitude = longitude
            })

            val decimal = when (units) {
                DistanceUnits.Kilometers -> distance / 1000f
                DistanceUnits.Miles -> distance / 1609.344f
            }.let { d -> BigDecimal(d.toString()) }
            // toPlainString keeps the result free of exponent notation.
            return decimal.setScale(1, RoundingMode.HALF_UP).toPlainString()
        }

        // Any country other than CA formats times with Locale.US.
        val locale = if (country == DqAppCountry.CA) Locale.CANADA else Locale.US

        // The position comes only from the JSON cached in shared preferences and only when
        // permission is granted. No permission, a missing key or a null parse result leaves
        // userPos null, so getDistance returns null.
        val userPos = when (userLocationService.hasLocationPermission()) {
            true -> userLocationService.preferences.sharedPreferences
                .getString("cachedUserLocation", null)
                ?.let { userLocationService.locationAdapter.fromJson(it) }
            false -> null
        }?.let {
            Location("").apply {
                latitude = it.lat
                longitude = it.lng
            }
        }

        // This is compared by equality with locationId. If the user state is null or holds no
        // favorite, both isFavorite and the Favorite map icon are off.
        val favorite = userRepository.userState.value?.favoriteLocations
        return RestaurantDisplayModel(
            restaurantId = restaurant.restaurantId,
            locationId = restaurant.locationId,
            distance = getDistance(
                restaurant.latLng.latitude,
                restaurant.latLng.longitude,
                userPos?.latitude,
                userPos?.longitude
            ),
            distanceUnits = when (country) {
                DqAppCountry.CA -> DistanceUnits.Kilometers
                DqAppCountry.US -> DistanceUnits.Miles
            },
            storeNumber = restaurant.storeNo,
            address = restaurant.address3,
            cityStateProvince = concat3(
                restaurant.city,
                ", ",
                restaurant.stateProvince
            ),
            postalCode = restaurant.postalCode,
            country = when (restaurant.country) {
                "CA" -> DqAppCountry.CA
                "US" -> DqAppCountry.US
                else -> DqAppCountry.US
            },
            stateProvince = restaurant.stateProvince,
            restaurantType = restaurant.conceptType,
            nickName = restaurant.nickName,
            isFavorite = favorite != null && restaurant.locationId == favorite,
            // Positions follow the declaration order of the restaurant's availability values.
            availabilityStatus = when (restaurant.availabilityStatus.ordinal) {
                // Because the match is on ordinal, reordering or inserting values in the source
                // type changes which AvailabilityStatus each restaurant gets. Any ordinal above 7
                // throws NoWhenBranchMatchedException.
                0 -> AvailabilityStatus.ComingSoon
                1 -> AvailabilityStatus.Texas
                2 -> AvailabilityStatus.Quebec
                3 -> AvailabilityStatus.TempClosed
                4 -> AvailabilityStatus.NonITP
                5 -> AvailabilityStatus.ITPOpen
                6 -> AvailabilityStatus.ITPClosed
                7 -> AvailabilityStatus.TempUnavailable
                else -> throw NoWhenBranchMatchedException()
            },
            isAvailableForMobileOrdering = restaurant.onlineOrderable,
            openStatus = toOpenStatus(
                restaurant.storeStatus,
                restaurant.utcOffset,
                timeSource.nowDateTime(),
                locale
            ),
            dispatchOpenStatus = toOpenStatus(
                restaurant.dispatchStatus,
                restaurant.utcOffset,
                timeSource.nowDateTime(),
                locale
            ),
            dineInOpenStatus = toOpenStatus(
                restaurant.dineInStatus,
                restaurant.utcOffset,
                timeSource.nowDateTime(),
                locale
            ),
            supportsScheduledDelivery = restaurant.supportsScheduledDelivery.let { it == true },
            lat = restaurant.latLng.latitude,
            lng = restaurant.latLng.longitude,
            mapIconType = when {
                // Being the favorite takes precedence over online availability, so a favorite that
                // cannot take mobile orders still gets the Favorite icon.
                favorite != null && restaurant.locationId == favorite -> app.restaurant.MapIconType.Favorite

                restaurant.onlineOrderable -> app.restaurant.MapIconType.OnlineAvailable
                else -> app.restaurant.MapIconType.OnlineUnavailable
            }
        )
    }

    /**
     * The restaurants as cards, split into those available now (Restaurant.isAvailableFlag, primary) and the others
     * (secondary), each in the order given.
     */
    fun partitionRestaurants(restaurants: List<Restaurant>): PartitionedRestaurants {
        // partition keeps the input order within each list. Each restaurant is mapped separately,
        // so the country, cached position and favorite are read again for every element.
        val (available, unavailable) = restaurants.partition { it.isAvailableFlag }
        return PartitionedRestaurants(
            available.map { toDisplayModel(it) }.toImmutableList(),
            unavailable.map { toDisplayModel(it) }.toImmutableList(),
        )
    }
}
