/*
 * Builds the restaurant detail screen as a run of Epoxy models. It starts with a header carrying
 * the map pin and favorite state, then address and phone info, then one hours row per
 * operating-hours entry, followed by services, active specials, amenities and features. Each
 * section is skipped when it has nothing to show. Every mutable property triggers a rebuild when
 * set. All taps go to the optional ControllerListener with the restaurant, the phone number or a
 * directions string.
 */
package com.selnonex.dairyqueen.features.locationdetail

import android.view.View
import com.airbnb.epoxy.AsyncEpoxyController
import com.selnonex.dairyqueen.production.R
import java.time.LocalDateTime
import java.util.Collections
import nf.Amenity
import nf.Restaurant
import nf.Special
import nf.TimeSlot
import yh.AmenitiesModel
import yh.FeaturesModel
import yh.HoursGroupedModel
import yh.HoursSingleModel
import yh.LocationHeaderModel
import yh.LocationInfoModel
import yh.ServicesCarousel
import yh.ServicesModel
import yh.SpecialsModel

class LocationDetailController(
    val restaurant: Restaurant,
    private val controllerListener: ControllerListener? = null
) : AsyncEpoxyController(true) {

    var currentDateTime: LocalDateTime? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Setting this also writes restaurant.isFavorite. buildModels reads that restaurant value, not
     * this field, for the pin and the favorite flag.
     */
    var isFavorite: Boolean = false
        set(value) {
            field = value
            restaurant.isFavorite = value
            requestModelBuild()
        }

    var signedIn: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var amenitiesForRestaurant: List<Amenity> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        val location = "${restaurant.street}, ${restaurant.city} ${restaurant.postalCode}"
        // The directions text is the restaurant name followed by "street, city postalCode".
        val directions = "${restaurant.name} $location"

        LocationHeaderModel()
            .reset()
            .mapPin(
                when {
                    // Pin priority puts favorite ahead of online availability. Comparing with true
                    // lets a false or null isFavorite fall through.
                    restaurant.isFavorite == true
                        -> R.drawable.img_map_pin_selected_favorite
                    restaurant.isOnlineAvailable
                        -> R.drawable.img_map_pin_selected_online_available
                    else
                        -> R.drawable.img_map_pin_selected_online_unavailable
                }
            )
            .restaurant(restaurant)
            .signedIn(signedIn)
            .favorite(restaurant.isFavorite == true)
            .onRestaurantClick(::onRestaurantButtonClick)
            .onDetailsClick(::onDetailsButtonClick)
            .addTo(this)

        LocationInfoModel()
            .reset()
            .title(restaurant.name)
            .address(location)
            .phone(restaurant.phone)
            .onPhoneClick(::onPhoneButtonClick)
            .onDirectionsClick { onDirectionsButtonClick(directions, it) }
            .addTo(this)

        if (!restaurant.operatingHours.isNullOrEmpty()) {

            // Within each entry, slots are ordered by start time before any rotation.
            restaurant.operatingHours!!.forEachIndexed { index, hoursOfDay ->

                val slots =
                    hoursOfDay.slots.sortedWith(SortByStartComparator<TimeSlot>()).toMutableList()
                // Rotate so the list starts with the current day of the week
                val dayOfWeekValue = currentDateTime?.dayOfWeek?.value
                if (dayOfWeekValue != null) {
                    // Rotating by 1 - dayOfWeek (ISO, Monday = 1) brings index dayOfWeek - 1 to
                    // the front. On Wednesday (3) the distance is -2, so the element at index 2
                    // comes first. Without currentDateTime the sorted order is kept.
                    Collections.rotate(slots, -dayOfWeekValue + 1)
                }
                // In both row types the model id joins day and index, so repeated days stay
                // distinct, and only index 0 shows the day header.
                if (restaurant.showDetailedHours) {
                    HoursGroupedModel()
                        .m("${hoursOfDay.day}-$index")
                        .day(hoursOfDay.day.name)
                        .slots(slots.subList(0, slots.size))
                        .showDayHeader(index == 0)
                        .addTo(this)
                } else {
                    // This row type reads slots[0], so it needs at least one slot per entry.
                    HoursSingleModel()
                        .m("${hoursOfDay.day}-$index")
                        .day(hoursOfDay.day.name)
                        .firstSlot(slots[0])
                        .slots(slots.subList(0, slots.size))
                        .showDayHeader(index == 0)
                        .addTo(this)
                }
            }
        }

        if (!restaurant.services.isNullOrEmpty()) {
            // The list is copied so that rotating it leaves restaurant.services untouched. It gets
            // the same day-of-week rotation as the hours.
            val tempServices = restaurant.services!!.toMutableList()
            val dayOfWeekValueForServices = currentDateTime?.dayOfWeek?.value
            if (dayOfWeekValueForServices != null) {
                Collections.rotate(tempServices, -dayOfWeekValueForServices + 1)
            }
            // The section title comes from the first service after rotation. The carousel flag
            // records whether that title is non-null.
            ServicesModel()
                .reset()
                .showHeader()
                .title(tempServices[0].title)
                .carousel(
                    ServicesCarousel.Data(
                        tempServices,
                        tempServices[0].title != null
                    )
                )
                .showFooter()
                .addTo(this)
        }

        // Only active specials are shown. With null specials the filter yields null, and the
        // section is skipped for null and empty alike.
        restaurant.specials?.filter { it.active }.let { specials ->
            if (!specials.isNullOrEmpty()) {
                SpecialsModel()
                    .reset()
                    .listener(controllerListener)
                    .specials(specials)
                    .addTo(this)
            }
        }

        if (amenitiesForRestaurant.isNotEmpty()) {
            AmenitiesModel()
                .reset()
                .amenities(amenitiesForRestaurant)
                .addTo(this)
        }

        // features() is called again to fill the model after this non-empty check.
        if (restaurant.features().isNotEmpty()) {
            FeaturesModel()
                .reset()
                .features(restaurant.features())
                .listener(controllerListener)
                .addTo(this)
        }
    }

    private fun onDetailsButtonClick(view: View) = controllerListener?.onDetailsClicked(restaurant)

    private fun onRestaurantButtonClick(view: View) =
        controllerListener?.onRestaurantClicked(restaurant)

    /**
     * Forwards the name-and-address string built in buildModels.
     */
    private fun onDirectionsButtonClick(directions: String, view: View) =
        controllerListener?.onDirectionsClicked(directions)

    private fun onPhoneButtonClick(view: View) =
        controllerListener?.onPhoneClicked(restaurant.phone)

    /**
     * Orders by TimeSlot.start through compareValues, which places a null start before any
     * non-null one. Both arguments are cast to TimeSlot, so comparing anything else throws
     * ClassCastException.
     */
    class SortByStartComparator<T> : Comparator<T> {

        override fun compare(first: T, second: T): Int =
            compareValues((first as TimeSlot).start, (second as TimeSlot).start)
    }

    /**
     * The specials and features models receive this listener themselves, so this class never calls
     * onSpecialClicked.
     */
    interface ControllerListener {
        fun onSpecialClicked(special: Special)
        fun onPhoneClicked(phone: String)
        fun onDetailsClicked(restaurant: Restaurant)
        fun onRestaurantClicked(restaurant: Restaurant)
        fun onDirectionsClicked(directions: String)
    }
}
