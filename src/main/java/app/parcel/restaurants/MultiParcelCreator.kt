/*
 * Rebuilds the restaurant domain's objects from a Parcel, one creator instance per type number.
 * createFromParcel hands the parcel to create, which reads every field positionally in one pass
 * and builds the object for the stored type, and newArray returns a typed array of nulls for the
 * same number. Nested lists share one layout: a presence int where 0 means null, then an item
 * count, then the items read one at a time through ParcelLists.readInto or, for enums, by name. A
 * creator keeps no state beyond its type, and every read moves the parcel's position forward, so
 * one misplaced read shifts every later field.
 */
package app.parcel.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.cart3.TimeMode
import app.storetime.AvailabilityStatus
import app.storetime.CalendarDayType
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.analytics.models.AnalyticsLocationSearchMethod
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.selnonex.dairyqueen.common.domain.restaurants.Amenity
import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantAmenity
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantCalendar
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantHour
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblink
import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantWeblinkDescription
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.common.domain.restaurants.StoreStatus
import parcelutil.ParcelLists
import kotlinx.parcelize.parcelableCreator
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * The restaurant domain's kinds (18 to 25) of app.parcel.MultiParcelCreator, the creator merged
 * with the measurement and FIDO SDKs' own internal creators (whose kinds only those SDKs read).
 * [type] selects the type; the reads are the same as that class's, kind for kind.
 */
class MultiParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked at runtime because of erasure, so a creator used with the wrong T
     * does not fail here but where the caller first uses the object as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = create(parcel) as T

    /**
     * Each branch returns directly; a type outside 18 to 25 falls to the else branch and throws
     * IllegalArgumentException before anything is read.
     */
    private fun create(parcel: Parcel): Any {
        when (type) {
            // The readParcelable result is cast to a non-null AmenityType, so a null in the parcel
            // throws.
            18 -> return Amenity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readParcelable<Parcelable>(Amenity::class.java.classLoader) as AmenityType,
                parcel.readString()!!
            )


            // About fifty positional values are read here, and they must keep the writer's order,
            // including the three StoreStatus reads and the run of boolean ints. LatLng and
            // StoreStatus are loaded with Restaurant's class loader. AvailabilityStatus is stored
            // by name: a null string throws at !!, and an unknown name makes valueOf throw
            // IllegalArgumentException.
            19 -> return Restaurant(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(Restaurant::class.java.classLoader) as LatLng,
                parcel.readInt(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                AvailabilityStatus.valueOf(parcel.readString()!!),
                parcel.readParcelable<Parcelable>(Restaurant::class.java.classLoader) as StoreStatus,
                parcel.readParcelable<Parcelable>(Restaurant::class.java.classLoader) as StoreStatus,
                parcel.readParcelable<Parcelable>(Restaurant::class.java.classLoader) as StoreStatus,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else run {
                    // A presence int of 0 gives a null list and reads nothing more; otherwise a
                    // count follows. The loop advances i only by what readInto returns and ends
                    // when that value equals count, so with a step of 1 and a count of 3 it makes
                    // three calls (i = 0, 1, 2) if each returns i + 1.
                    val count = parcel.readInt()
                    // The count also sizes the list; a presence of 1 with a count of 0 gives an
                    // empty list rather than null, and a negative count makes the ArrayList
                    // constructor throw IllegalArgumentException.
                    val list = ArrayList<RestaurantCalendar>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantCalendar.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    // A second calendar list with the same layout follows the first, so the two
                    // are told apart only by their position in the parcel.
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantCalendar>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantCalendar.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantAmenity>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantAmenity.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantWeblink>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantWeblink.CREATOR, parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    val count = parcel.readInt()
                    val list = ArrayList<TimeMode>(count)
                    var i = 0
                    while (i != count) {
                        // TimeMode items are stored as enum names, one string each, instead of
                        // through a CREATOR, so the same !! and valueOf rules apply.
                        list.add(TimeMode.valueOf(parcel.readString()!!))
                        // i is advanced by hand here because no readInto call returns the next
                        // index for this list.
                        i++
                    }
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    // The item creator comes from the kotlinx.parcelize parcelableCreator lookup,
                    // which is evaluated again on each pass of the loop.
                    val count = parcel.readInt()
                    val list = ArrayList<OloMetaData>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(parcelableCreator<OloMetaData>(), parcel, list, i, 1)
                    list
                },
                if (parcel.readInt() == 0) null else run {
                    // Specials are the last constructor argument, so this list is the last thing
                    // read for a Restaurant.
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantSpecial>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantSpecial.CREATOR, parcel, list, i, 1)
                    list
                }
            )


            // One non-null string; a null makes !! throw NullPointerException.
            20 -> return RestaurantAmenity(
                parcel.readString()!!
            )


            // The day type is read by enum name, and its hour list has no presence int, so it is
            // never null.
            21 -> return RestaurantCalendar(
                CalendarDayType.valueOf(parcel.readString()!!),
                run {
                    // The count is read straight away with no presence int before it, so the
                    // parcel must always hold one; a count of 0 gives an empty list.
                    val count = parcel.readInt()
                    val list = ArrayList<RestaurantHour>(count)
                    var i = 0
                    while (i != count) i = ParcelLists.readInto(RestaurantHour.CREATOR, parcel, list, i, 1)
                    list
                })


            // A null read from the parcel makes the non-null cast throw. The day of week is stored
            // by name.
            22 -> return RestaurantHour(
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime,
                DayOfWeek.valueOf(parcel.readString()!!)
            )


            // The day is stored by name and must match a DayOfWeek constant; the second string may
            // be null.
            23 -> return RestaurantSpecial(
                DayOfWeek.valueOf(parcel.readString()!!),
                parcel.readString()
            )


            // The description is loaded with RestaurantWeblink's class loader and cast to a
            // non-null type, so a null throws; any nonzero int reads as true.
            24 -> return RestaurantWeblink(
                parcel.readParcelable<Parcelable>(RestaurantWeblink::class.java.classLoader) as RestaurantWeblinkDescription,
                parcel.readInt() != 0,
                parcel.readString()!!
            )


            // Both parcelables are cast to non-null types, so a null for either one throws.
            25 -> return SearchLocation(
                parcel.readParcelable<Parcelable>(SearchLocation::class.java.classLoader) as LatLng,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<Parcelable>(SearchLocation::class.java.classLoader) as AnalyticsLocationSearchMethod,
                parcel.readInt()
            )

            else -> throw IllegalArgumentException("No restaurant parcelable for type $type")
        }
    }

    /**
     * The same unchecked cast as in createFromParcel: the array's runtime element type is the
     * concrete class, not T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // Maps the type to an array of that class filled with nulls, for example type 21 and size
        // 3 give an Array<RestaurantCalendar?> of three nulls; an unknown type throws as in
        // create.
        return when (type) {
            18 -> arrayOfNulls<Amenity>(size)
            19 -> arrayOfNulls<Restaurant>(size)
            20 -> arrayOfNulls<RestaurantAmenity>(size)
            21 -> arrayOfNulls<RestaurantCalendar>(size)
            22 -> arrayOfNulls<RestaurantHour>(size)
            23 -> arrayOfNulls<RestaurantSpecial>(size)
            24 -> arrayOfNulls<RestaurantWeblink>(size)
            25 -> arrayOfNulls<SearchLocation>(size)
            else -> throw IllegalArgumentException("No restaurant parcelable for type $type")
        } as Array<T?>
    }
}
