/*
 * Maps a Moshi-generated JSON restaurant payload into the app's Restaurant domain model.
 * toRestaurant reads the flat fields, the flags object and the optional minisite block. It
 * converts hour lists through RestaurantHoursResponse.toRestaurantHours, weekday specials into a
 * sorted DailySpecialEntry list, and time-mode strings into OrderTimeMode values. For the store
 * ids matched by the companion helpers, it replaces the reported coordinates and UTC offset with
 * fixed values; that offset comes from getZoneOffsetHours at the current instant. Nothing is kept
 * between calls: each call builds a new Restaurant from the response plus the caller's distance
 * values.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonClass
import comparators.DailySpecialComparator
import dates.DateProvider
import datesimpl.DateProviderImpl
import logging.AppLogger
import metadata.OloMetaData
import ordering.OrderTimeMode
import restaurant.Amenity
import restaurant.DailySpecialEntry
import restaurant.HourRange
import restaurant.HourType
import restaurant.Restaurant
import restaurant.RestaurantHours
import restaurant.WebLink
import restaurant.WebLinkType
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/**
 * Wire shape of one restaurant; only id, the address locality fields, coordinates and flags are
 * non-null, so a payload missing any of them fails in the generated adapter rather than in
 * toRestaurant.
 */
@JsonClass(generateAdapter = true)
data class RestaurantResponse(
    val id: String,
    val restaurantId: String?,
    val locationId: String?,
    val name: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    val address4: String?,
    val city: String,
    val stateProvince: String,
    val postalCode: String,
    val country: String,
    val latitude: Float,
    val longitude: Float,
    val phone: String?,
    val conceptType: String?,
    val utcOffset: Int?,
    val advanceOrderDays: Int?,
    val availabilityMessage: String?,
    val googleStaticMapUrl: String?,
    val storeNo: String?,
    val flags: RestaurantFlags,
    val supportedTimeModes: List<String>?,
    val labels: List<OloMetaDataResponse>?,
    val storeHours: List<MiniSite.RestaurantHoursResponse>?,
    val minisite: MiniSite?
) {

    /**
     * Boolean capability flags copied one-to-one into Restaurant; only the split-payment and
     * manual-fire flags may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class RestaurantFlags(
        val onlineOrderingFlag: Boolean,
        val isAvailableFlag: Boolean,
        val canPickup: Boolean,
        val elveTroFlag: Boolean,
        val driveThruFlag: Boolean,
        val breakfastFlag: Boolean,
        val cakesFlag: Boolean,
        val creditCardFlag: Boolean,
        val giftCardsFlag: Boolean,
        val deliveryFlag: Boolean,
        val mtdFlag: Boolean,
        val temporarilyClosedFlag: Boolean,
        val supportsSplitPayments: Boolean?,
        val supportsManualFire: Boolean?
    )

    /**
     * Optional block whose name becomes the display name and whose lists feed the hours,
     * amenities, links and specials of the result.
     */
    @JsonClass(generateAdapter = true)
    data class MiniSite(
        val webLinks: List<RestaurantWeblinksResponse>?,
        val hours: List<RestaurantHoursResponse>?,
        val amenities: List<RestaurantAmenityResponse>?,
        val name: String?,
        val dailySpecials: List<DailySpecialsResponse>?
    ) {

        @JsonClass(generateAdapter = true)
        class RestaurantWeblinksResponse(
            val type: WebLinkType,
            val isPrimary: Boolean,
            val url: String?
        )

        /**
         * One hour list of a given HourType, also reused for the top-level storeHours field.
         */
        @JsonClass(generateAdapter = true)
        class RestaurantHoursResponse(
            val type: HourType,
            val ranges: List<RestaurantHourRangeResponse>
        ) {

            /**
             * Start and end are text timestamps parsed with the pattern below; day is carried in
             * the payload but never read during conversion.
             */
            @JsonClass(generateAdapter = true)
            class RestaurantHourRangeResponse(
                val start: String,
                val end: String,
                val day: String
            ) {
                /**
                 * Built once per range instance and used for both start and end, so both strings
                 * must match "yyyyMMdd HH:mm" exactly.
                 */
                val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
            }

            fun toRestaurantHours(): RestaurantHours {
                // Ranges that fail to parse are logged and skipped
                val ranges = this.ranges.mapNotNull { rangeResponse ->
                    runCatching {
                        val start =
                            LocalDateTime.parse(rangeResponse.start, rangeResponse.dateTimeFormatter)
                        val end =
                            LocalDateTime.parse(rangeResponse.end, rangeResponse.dateTimeFormatter)
                        // The weekday comes from the start time, so a range running past midnight
                        // is filed under the day it begins.
                        val day = start.dayOfWeek

                        HourRange(
                            start = start,
                            end = end,
                            day = day
                        )
                    }.onFailure(AppLogger::error).getOrNull()
                }
                // The type passes through unchanged; if every range fails to parse, the result
                // carries an empty range list.
                return RestaurantHours(type, ranges)
            }
        }

        @JsonClass(generateAdapter = true)
        class RestaurantAmenityResponse(
            val code: String?
        )

        /**
         * Specials keyed by weekday; any day may be missing and then yields an entry with a null
         * name.
         */
        @JsonClass(generateAdapter = true)
        class DailySpecialsResponse(
            val monday: DailySpecialResponse?,
            val tuesday: DailySpecialResponse?,
            val wednesday: DailySpecialResponse?,
            val thursday: DailySpecialResponse?,
            val friday: DailySpecialResponse?,
            val saturday: DailySpecialResponse?,
            val sunday: DailySpecialResponse?,
        ) {

            @JsonClass(generateAdapter = true)
            class DailySpecialResponse(
                val name: String?
            )
        }
    }

    /**
     * Builds the domain Restaurant; distance and distanceType come from the caller and are copied
     * as-is.
     */
    fun toRestaurant(dateProvider: DateProvider, distance: Float, distanceType: String): Restaurant {
        // The display name comes only from the minisite; the top-level name is kept separately as
        // backendName.
        val siteName = minisite?.name ?: ""

        // The build type is fixed to "release" in this build
        val location = if ("release" == "debug" && restaurantId == CHICAGO_STORE) {
            LatLng(39.96775, -83.005096)
        } else if (isColumbusStore(restaurantId)) {
            LatLng(39.96775, -83.005096)
        } else if (isMinneapolisStore(restaurantId)) {
            LatLng(44.852897, -93.351354)
        } else {
            // Latitude and longitude arrive as Float, so the widened doubles carry only float
            // precision.
            LatLng(latitude.toDouble(), longitude.toDouble())
        }

        // Keeps digits only, e.g. "(555) 010-0100" becomes "5550100100"; a missing phone becomes
        // an empty string.
        val phoneClean = phone?.filter {
            it.isDigit()
        } ?: ""

        // Because && binds tighter than ||, this reads as (debug build and Chicago id) or Columbus
        // id.
        val timeZoneOffsetHours = if ("release" == "debug" && restaurantId == CHICAGO_STORE || isColumbusStore(restaurantId)) {
            getZoneOffsetHours(isEast = true, dateProvider = dateProvider)
        } else if (isMinneapolisStore(restaurantId)) {
            getZoneOffsetHours(isEast = false, dateProvider = dateProvider)
        } else {
            // A missing offset is treated as UTC, giving 0 hours.
            utcOffset ?: 0
        }

        // A missing minisite or amenity list gives an empty list, not null.
        val convertedAmenities = minisite?.amenities?.map { amenityResponse ->
            Amenity(amenityResponse.code)
        } ?: emptyList()

        // Unlike amenities, a null or empty hour list maps to null, so callers must tell "no
        // hours" apart by null.
        val convertedStoreHours = storeHours.takeIf { !it.isNullOrEmpty() }
            ?.map { it.toRestaurantHours() }

        val convertedHours = minisite?.hours.takeIf { !it.isNullOrEmpty() }
            ?.map { it.toRestaurantHours() }

        // Labels stay null when absent; each entry keeps its key and value.
        val convertedLabels = labels?.map { OloMetaData(it.key, it.value) }
        val convertedMiniSiteWebLinks = minisite?.webLinks?.map { webLinkResponse ->
            WebLink(
                type = webLinkResponse.type,
                isPrimary = webLinkResponse.isPrimary,
                url = webLinkResponse.url
            )
        } ?: emptyList()

        // Unknown mode strings are dropped, e.g. ["asap", "curbside"] yields [ASAP]; a null list
        // stays null.
        val convertedSupportedTimeModes = supportedTimeModes?.mapNotNull { supportedTimeMode ->
            when (supportedTimeMode) {
                "asap" -> OrderTimeMode.ASAP
                "advance" -> OrderTimeMode.SCHEDULED
                "manualfire" -> OrderTimeMode.MANUAL_FIRE
                else -> null
            }
        }

        // Only the first element of the specials array is read; any later elements are ignored.
        val convertedDailySpecials =
            minisite?.dailySpecials.takeIf { !it.isNullOrEmpty() }?.let { dailySpecials ->
                val specials = dailySpecials.first()

                // Always seven entries, one per weekday, in Monday-to-Sunday order before sorting.
                val specialsList = mutableListOf(
                    DailySpecialEntry(day = DayOfWeek.MONDAY, specials.monday?.name),
                    DailySpecialEntry(day = DayOfWeek.TUESDAY, specials.tuesday?.name),
                    DailySpecialEntry(day = DayOfWeek.WEDNESDAY, specials.wednesday?.name),
                    DailySpecialEntry(day = DayOfWeek.THURSDAY, specials.thursday?.name),
                    DailySpecialEntry(day = DayOfWeek.FRIDAY, specials.friday?.name),
                    DailySpecialEntry(day = DayOfWeek.SATURDAY, specials.saturday?.name),
                    DailySpecialEntry(day = DayOfWeek.SUNDAY, specials.sunday?.name)
                )

                // The list always has seven entries here, so the sort runs every time and the
                // final order comes from DailySpecialComparator.
                if (specialsList.size > 1) {
                    specialsList.sortWith(DailySpecialComparator())
                }

                specialsList
            }

        // Nullable advanceOrderDays defaults to 0; every flag is copied from the flags object
        // under the Restaurant parameter names shown.
        return Restaurant(
            id = id,
            restaurantId = restaurantId,
            locationid = locationId,
            backendName = name,
            name = siteName,
            address1 = address1,
            address2 = address2,
            address3 = address3,
            address4 = address4,
            city = city,
            stateProvince = stateProvince,
            postalCode = postalCode,
            country = country,
            location = location,
            phone = phoneClean,
            utcOffsetHours = timeZoneOffsetHours,
            conceptType = conceptType,
            advanceOrderDays = advanceOrderDays ?: 0,
            availabilityMessage = availabilityMessage,
            googleStaticMapUrl = googleStaticMapUrl,
            onlineOrderingFlag = flags.onlineOrderingFlag,
            canPickup = flags.canPickup,
            isAvailableFlag = flags.isAvailableFlag,
            elveTroFlag = flags.elveTroFlag,
            driveThruFlag = flags.driveThruFlag,
            breakfastFlag = flags.breakfastFlag,
            cakeAvailableFlag = flags.cakesFlag,
            creditCardFlag = flags.creditCardFlag,
            giftCardsFlag = flags.giftCardsFlag,
            deliveryFlag = flags.deliveryFlag,
            moonButlerFlag = flags.mtdFlag,
            temporarilyClosedFlag = flags.temporarilyClosedFlag,
            supportsSplitPayments = flags.supportsSplitPayments,
            supportsManualFire = flags.supportsManualFire,
            distance = distance,
            distanceUOM = distanceType,
            storeNumber = storeNo,
            storeHours = convertedStoreHours,
            hours = convertedHours,
            amenities = convertedAmenities,
            webLinks = convertedMiniSiteWebLinks,
            supportedTimeModes = convertedSupportedTimeModes,
            labels = convertedLabels,
            dailySpecials = convertedDailySpecials
        )
    }

    companion object {

        /**
         * Compared only in conditions that also require the build-type literal to equal "debug".
         */
        const val CHICAGO_STORE = "59462"

        /**
         * Matches one fixed store id; the config key checked below is always "release", so the
         * result depends only on storeId.
         */
        fun isMinneapolisStore(storeId: String?): Boolean {
            // The API configuration is fixed to "release" in this build
            val configKey = "release".lowercase()

            // A null id fails the check and returns false.
            if ((configKey == "uat" || configKey == "release") &&
                storeId != null && storeId == "72041"
            ) {
                return true
            }

            return false
        }

        /**
         * Same check as isMinneapolisStore, against a different fixed id.
         */
        fun isColumbusStore(storeId: String?): Boolean {
            // The API configuration is fixed to "release" in this build
            val configKey = "release".lowercase()

            if ((configKey == "uat" || configKey == "release") &&
                storeId != null && storeId == "59583"
            ) {
                return true
            }

            return false
        }

        /** Current whole-hour UTC offset of US Eastern or US Central time. */
        fun getZoneOffsetHours(isEast: Boolean, dateProvider: DateProvider): Int {
            // The region id is turned into a ZoneId so that its rules apply daylight saving for
            // the given instant.
            val timeZoneId = TimeZone.getTimeZone(if (isEast) "US/Eastern" else "US/Central")
                .toZoneId()

            // The cast means only a DateProviderImpl works here; any other DateProvider
            // implementation throws ClassCastException.
            val currentInstant = (dateProvider as DateProviderImpl).currentInstant()

            // The offset depends on the instant, so Eastern gives -18000 seconds in standard time
            // and -14400 in daylight time.
            val storeTimeStoreId: ZoneOffset = timeZoneId.rules.getOffset(currentInstant)
            // Integer division turns seconds into whole hours, e.g. -14400 / 60 / 60 = -4; any
            // leftover minutes would be truncated toward zero.
            return storeTimeStoreId.totalSeconds / 60 / 60
        }
    }
}
