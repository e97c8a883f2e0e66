/*
 * Restaurant holds one store's identity, address, map position, status, ordering flags, calendars,
 * amenities, links, time modes, labels and specials as read-only properties. From those it
 * computes display strings, an orderability flag, label-based instruction texts and a chosen
 * calendar list once, while the object is built. hasAmenity, hasAllAmenities and
 * supportsDeliveryMode answer capability questions by mapping enum cases onto the boolean flags.
 * Instances pass through Android parcels: writeToParcel emits the fields in a fixed order, and
 * CREATOR must read them back in exactly that order. equals, hashCode and toString cover every
 * constructor property.
 */
package com.selnonex.dairyqueen.common.domain.restaurants

import android.os.Parcel
import android.os.Parcelable
import app.cart3.DeliveryMode
import app.cart3.TimeMode
import app.parcel.restaurants.MultiParcelCreator
import app.reflect.ConfigHelpers
import app.storetime.AvailabilityStatus
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData

/**
 * Properties are plain vals, but iDQCalendars is an ArrayList that callers can still mutate;
 * equals and hashCode read the list contents at each call, so changing that list after the object
 * is stored in a hash set or map changes its hash.
 */
class Restaurant(
        val restaurantId: String,
        val locationId: String,
        val storeNo: String,
        val name: String?,
        val nickName: String?,
        val address1: String?,
        val address2: String?,
        val address3: String?,
        val address4: String?,
        val city: String,
        val stateProvince: String,
        val postalCode: String,
        val country: String,
        val latLng: LatLng,
        val storeMenuType: Int,
        val phone: String?,
        val utcOffset: Float,
        val conceptType: String?,
        val advanceOrderDays: Int,
        val availabilityStatus: AvailabilityStatus,
        val storeStatus: StoreStatus,
        val dispatchStatus: StoreStatus,
        val dineInStatus: StoreStatus,
        val availabilityMessage: String?,
        val googleStaticMapUrl: String?,
        val onlineOrderingFlag: Boolean,
        val canPickup: Boolean,
        val isAvailableFlag: Boolean,
        val elveTroFlag: Boolean,
        val driveThruFlag: Boolean,
        val breakfastFlag: Boolean,
        val cakesFlag: Boolean,
        val creditCardsFlag: Boolean,
        val giftCardsFlag: Boolean,
        val deliveryFlag: Boolean,
        val dispatchEnabled: Boolean,
        val dineInFlag: Boolean,
        val mtdFlag: Boolean,
        val temporarilyClosedFlag: Boolean,
        val supportsSplitPayments: Boolean?,
        val supportsManualFire: Boolean?,
        val supportsScheduledDelivery: Boolean?,
        val distance: Float,
        val distanceType: String,
        val oloCalendars: List<RestaurantCalendar>?,
        val iDQCalendars: ArrayList<RestaurantCalendar>?,
        val amenities: List<RestaurantAmenity>?,
        val webLinks: List<RestaurantWeblink>?,
        val supportedTimeModes: List<TimeMode>?,
        val labels: List<OloMetaData>?,
        val specials: List<RestaurantSpecial>?) : Parcelable {

    // Built from address3 rather than address1, so a null address3 leaves a leading space:
    // address3 null, city "Austin", stateProvince "TX" gives " Austin, TX".
    val fullAddress: String = "${address3 ?: ""} $city, $stateProvince"

    // With city "Austin", stateProvince "TX" and postalCode "78701" this gives "Austin, TX 78701";
    // it is computed once and never uses the address lines.
    val cityStateZip: String = "$city, $stateProvince $postalCode"

    /** The store number ([storeNo]) under the name the analytics and restaurant card callers read. */
    val storeNumber: String get() = storeNo

    // Built through ConfigHelpers.concat3 from city, the ", " separator and stateProvince, in that
    // order, rather than from a string template like the properties above.
    val cityState: String =

        ConfigHelpers.concat3(city, ", ", stateProvince)

    // Only pickup, elvetro and drive-thru count as a way to order here; deliveryFlag and
    // dineInFlag do not. A blank restaurantId makes the store non-orderable whatever its flags
    // say.
    val onlineOrderable = onlineOrderingFlag &&
            isAvailableFlag &&
            restaurantId.isNotBlank() &&
            (canPickup || elveTroFlag || driveThruFlag)

    // Each label lookup takes the first label whose key matches exactly; if labels is null or has
    // no such key the result is null, and with duplicate keys later entries are ignored.
    val thanksCounterpickupInstructions: String? =
            labels?.firstOrNull { it.key == "thanks_counterpickup_instructions" }?.value

    // The key read here is "thanks_curbsidepickup_instructions", so the label source must supply
    // that key for this value to be non-null.
    val thanksElvetroPickupInstructions: String? =
            labels?.firstOrNull { it.key == "thanks_curbsidepickup_instructions" }?.value

    val thanksDineInInstructions: String? =
            labels?.firstOrNull { it.key == "thanks_dinein_instructions" }?.value

    val thanksDriveThruInstructions: String? =
            labels?.firstOrNull { it.key == "thanks_drivethru_instructions" }?.value

    val thanksDispatchInstructions: String? =
            labels?.firstOrNull { it.key == "thanks_dispatch_instructions" }?.value

    // Olo calendars take precedence; IDQ calendars are the fallback
    val calendars: List<RestaurantCalendar>? = oloCalendars ?: iDQCalendars

    // The comparison ignores case, so "tx" and "Tx" also count; a spelled-out "Texas" does not.
    val isTexasState : Boolean = stateProvince.equals("TX", ignoreCase = true)

    // Because the when is used as an expression, it must cover each AmenityType case;
    // MOBILE_ORDERING_FLAG reads the raw onlineOrderingFlag, not the stricter onlineOrderable, so
    // a store can report that amenity yet still not be orderable.
    fun hasAmenity(amenity: AmenityType): Boolean {
        return when (amenity) {
            is AmenityType.CAKES_FLAG -> cakesFlag
            is AmenityType.MTD_FLAG -> mtdFlag
            is AmenityType.CREDIT_CARD_FLAG -> creditCardsFlag
            is AmenityType.MOBILE_ORDERING_FLAG -> onlineOrderingFlag
            is AmenityType.GIFT_CARD_FLAG -> giftCardsFlag
            is AmenityType.DELIVERY_FLAG -> deliveryFlag
            is AmenityType.DRIVE_THRU_FLAG -> driveThruFlag
            is AmenityType.BREAKFAST_FLAG -> breakfastFlag
            is AmenityType.AMENITY_TYPE ->
                amenities?.map {
                    // A generic amenity is present when any entry in amenities has a featureId
                    // equal to otherAmenityType; a null or empty amenities list gives false.
                    it.featureId
                }?.contains((amenity.otherAmenityType)) ?: false
            is AmenityType.DINE_IN_FLAG -> dineInFlag
        }
    }

    // An empty request always returns true, so an empty filter matches every restaurant; otherwise
    // every requested amenity must pass hasAmenity.
    fun hasAllAmenities(amenityTypes: ArrayList<AmenityType>): Boolean {
        return amenityTypes.isEmpty() || amenityTypes.all { hasAmenity(it) }
    }

    // The when is exhaustive over DeliveryMode, so a new mode will not compile until it is mapped
    // to a flag here.
    fun supportsDeliveryMode(deliveryMode: DeliveryMode): Boolean {
        return when (deliveryMode) {
            // Inside pickup depends only on canPickup; no status property such as storeStatus or
            // availabilityStatus is consulted for any mode.
            DeliveryMode.PICKUP_INSIDE -> canPickup
            // DISPATCH follows dispatchEnabled, whatever deliveryFlag holds.
            DeliveryMode.DISPATCH -> dispatchEnabled
            DeliveryMode.ELVETRO -> elveTroFlag
            DeliveryMode.DRIVE_THRU -> driveThruFlag
            DeliveryMode.DINE_IN -> dineInFlag
        }
    }

    // Zero declares that the parcel holds no file descriptors.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Restaurant> = MultiParcelCreator(19)
    }

    // Every constructor property takes part, so two records for the same restaurantId with a
    // different distance or label list are unequal; the derived properties are skipped, but they
    // are computed from compared ones.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Restaurant) return false
        if (restaurantId != other.restaurantId) return false
        if (locationId != other.locationId) return false
        if (storeNo != other.storeNo) return false
        if (name != other.name) return false
        if (nickName != other.nickName) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (address3 != other.address3) return false
        if (address4 != other.address4) return false
        if (city != other.city) return false
        if (stateProvince != other.stateProvince) return false
        if (postalCode != other.postalCode) return false
        if (country != other.country) return false
        if (latLng != other.latLng) return false
        if (storeMenuType != other.storeMenuType) return false
        if (phone != other.phone) return false
        // Floats are compared with compareTo, so NaN equals NaN while 0.0 and -0.0 are unequal;
        // this matches Float.hashCode, keeping equals and hashCode consistent.
        if (utcOffset.compareTo(other.utcOffset) != 0) return false
        if (conceptType != other.conceptType) return false
        if (advanceOrderDays != other.advanceOrderDays) return false
        if (availabilityStatus != other.availabilityStatus) return false
        if (storeStatus != other.storeStatus) return false
        if (dispatchStatus != other.dispatchStatus) return false
        if (dineInStatus != other.dineInStatus) return false
        if (availabilityMessage != other.availabilityMessage) return false
        if (googleStaticMapUrl != other.googleStaticMapUrl) return false
        if (onlineOrderingFlag != other.onlineOrderingFlag) return false
        if (canPickup != other.canPickup) return false
        if (isAvailableFlag != other.isAvailableFlag) return false
        if (elveTroFlag != other.elveTroFlag) return false
        if (driveThruFlag != other.driveThruFlag) return false
        if (breakfastFlag != other.breakfastFlag) return false
        if (cakesFlag != other.cakesFlag) return false
        if (creditCardsFlag != other.creditCardsFlag) return false
        if (giftCardsFlag != other.giftCardsFlag) return false
        if (deliveryFlag != other.deliveryFlag) return false
        if (dispatchEnabled != other.dispatchEnabled) return false
        if (dineInFlag != other.dineInFlag) return false
        if (mtdFlag != other.mtdFlag) return false
        if (temporarilyClosedFlag != other.temporarilyClosedFlag) return false
        if (supportsSplitPayments != other.supportsSplitPayments) return false
        if (supportsManualFire != other.supportsManualFire) return false
        if (supportsScheduledDelivery != other.supportsScheduledDelivery) return false
        if (distance.compareTo(other.distance) != 0) return false
        if (distanceType != other.distanceType) return false
        if (oloCalendars != other.oloCalendars) return false
        if (iDQCalendars != other.iDQCalendars) return false
        if (amenities != other.amenities) return false
        if (webLinks != other.webLinks) return false
        if (supportedTimeModes != other.supportedTimeModes) return false
        if (labels != other.labels) return false
        if (specials != other.specials) return false

        return true
    }

    // Each property is folded in with multiplier 31 in the same order as equals, and nulls count
    // as 0; Int overflow simply wraps, which is fine for a hash.
    override fun hashCode(): Int {
        var result = restaurantId.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + storeNo.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nickName?.hashCode() ?: 0)
        result = 31 * result + (address1?.hashCode() ?: 0)
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (address3?.hashCode() ?: 0)
        result = 31 * result + (address4?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        result = 31 * result + stateProvince.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + latLng.hashCode()
        // Int properties are added directly: storeMenuType 2 adds 2 to 31 times the running
        // result.
        result = 31 * result + storeMenuType
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + utcOffset.hashCode()
        result = 31 * result + (conceptType?.hashCode() ?: 0)
        result = 31 * result + advanceOrderDays
        result = 31 * result + availabilityStatus.hashCode()
        result = 31 * result + storeStatus.hashCode()
        result = 31 * result + dispatchStatus.hashCode()
        result = 31 * result + dineInStatus.hashCode()
        result = 31 * result + (availabilityMessage?.hashCode() ?: 0)
        result = 31 * result + (googleStaticMapUrl?.hashCode() ?: 0)
        result = 31 * result + onlineOrderingFlag.hashCode()
        result = 31 * result + canPickup.hashCode()
        result = 31 * result + isAvailableFlag.hashCode()
        result = 31 * result + elveTroFlag.hashCode()
        result = 31 * result + driveThruFlag.hashCode()
        result = 31 * result + breakfastFlag.hashCode()
        result = 31 * result + cakesFlag.hashCode()
        result = 31 * result + creditCardsFlag.hashCode()
        result = 31 * result + giftCardsFlag.hashCode()
        result = 31 * result + deliveryFlag.hashCode()
        result = 31 * result + dispatchEnabled.hashCode()
        result = 31 * result + dineInFlag.hashCode()
        result = 31 * result + mtdFlag.hashCode()
        result = 31 * result + temporarilyClosedFlag.hashCode()
        result = 31 * result + (supportsSplitPayments?.hashCode() ?: 0)
        result = 31 * result + (supportsManualFire?.hashCode() ?: 0)
        result = 31 * result + (supportsScheduledDelivery?.hashCode() ?: 0)
        result = 31 * result + distance.hashCode()
        result = 31 * result + distanceType.hashCode()
        result = 31 * result + (oloCalendars?.hashCode() ?: 0)
        result = 31 * result + (iDQCalendars?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + (webLinks?.hashCode() ?: 0)
        result = 31 * result + (supportedTimeModes?.hashCode() ?: 0)
        result = 31 * result + (labels?.hashCode() ?: 0)
        result = 31 * result + (specials?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor property, nested lists included, so the text can be long for stores
    // with many calendars or labels.
    override fun toString(): String {
        return "Restaurant(restaurantId=$restaurantId, locationId=$locationId, storeNo=$storeNo, name=$name, nickName=$nickName, address1=$address1, address2=$address2, address3=$address3, address4=$address4, city=$city, stateProvince=$stateProvince, postalCode=$postalCode, country=$country, latLng=$latLng, storeMenuType=$storeMenuType, phone=$phone, utcOffset=$utcOffset, conceptType=$conceptType, advanceOrderDays=$advanceOrderDays, availabilityStatus=$availabilityStatus, storeStatus=$storeStatus, dispatchStatus=$dispatchStatus, dineInStatus=$dineInStatus, availabilityMessage=$availabilityMessage, googleStaticMapUrl=$googleStaticMapUrl, onlineOrderingFlag=$onlineOrderingFlag, canPickup=$canPickup, isAvailableFlag=$isAvailableFlag, elveTroFlag=$elveTroFlag, driveThruFlag=$driveThruFlag, breakfastFlag=$breakfastFlag, cakesFlag=$cakesFlag, creditCardsFlag=$creditCardsFlag, giftCardsFlag=$giftCardsFlag, deliveryFlag=$deliveryFlag, dispatchEnabled=$dispatchEnabled, dineInFlag=$dineInFlag, mtdFlag=$mtdFlag, temporarilyClosedFlag=$temporarilyClosedFlag, supportsSplitPayments=$supportsSplitPayments, supportsManualFire=$supportsManualFire, supportsScheduledDelivery=$supportsScheduledDelivery, distance=$distance, distanceType=$distanceType, oloCalendars=$oloCalendars, iDQCalendars=$iDQCalendars, amenities=$amenities, webLinks=$webLinks, supportedTimeModes=$supportedTimeModes, labels=$labels, specials=$specials)"
    }

    // The write order is the wire format; inserting, removing or reordering a write here needs the
    // same change on the reading side.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantId)
        dest.writeString(locationId)
        dest.writeString(storeNo)
        dest.writeString(name)
        dest.writeString(nickName)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(address3)
        dest.writeString(address4)
        dest.writeString(city)
        dest.writeString(stateProvince)
        dest.writeString(postalCode)
        dest.writeString(country)
        // The position is written with writeParcelable, which records the class name ahead of its
        // content, unlike the calendar and amenity elements below.
        dest.writeParcelable(latLng, flags)
        dest.writeInt(storeMenuType)
        dest.writeString(phone)
        dest.writeFloat(utcOffset)
        dest.writeString(conceptType)
        dest.writeInt(advanceOrderDays)
        // The enum is written by its name, so the reader must turn the name back into an
        // AvailabilityStatus; renaming a constant breaks reading of an already written parcel.
        dest.writeString(availabilityStatus.name)
        // The three status values are written with writeParcelable, so each one is framed with its
        // class name and must also be read back with the matching call.
        dest.writeParcelable(storeStatus, flags)
        dest.writeParcelable(dispatchStatus, flags)
        dest.writeParcelable(dineInStatus, flags)
        dest.writeString(availabilityMessage)
        dest.writeString(googleStaticMapUrl)
        // Booleans are written as Ints, 1 for true and 0 for false, one Int per flag in the order
        // of the constructor.
        dest.writeInt(if (onlineOrderingFlag) 1 else 0)
        dest.writeInt(if (canPickup) 1 else 0)
        dest.writeInt(if (isAvailableFlag) 1 else 0)
        dest.writeInt(if (elveTroFlag) 1 else 0)
        dest.writeInt(if (driveThruFlag) 1 else 0)
        dest.writeInt(if (breakfastFlag) 1 else 0)
        dest.writeInt(if (cakesFlag) 1 else 0)
        dest.writeInt(if (creditCardsFlag) 1 else 0)
        dest.writeInt(if (giftCardsFlag) 1 else 0)
        dest.writeInt(if (deliveryFlag) 1 else 0)
        dest.writeInt(if (dispatchEnabled) 1 else 0)
        dest.writeInt(if (dineInFlag) 1 else 0)
        dest.writeInt(if (mtdFlag) 1 else 0)
        dest.writeInt(if (temporarilyClosedFlag) 1 else 0)
        // Nullable Booleans take a presence Int first: null writes 0; true writes 1, 1; false
        // writes 1, 0, so the reader reads a second Int only after seeing 1.
        if (supportsSplitPayments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (supportsSplitPayments) 1 else 0)
        }
        if (supportsManualFire == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (supportsManualFire) 1 else 0)
        }
        if (supportsScheduledDelivery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (supportsScheduledDelivery) 1 else 0)
        }
        // distance is written raw, in whatever unit distanceType names; the type string follows it
        // so the two stay paired.
        dest.writeFloat(distance)
        dest.writeString(distanceType)
        // Nullable lists: presence flag, then size, then each element written inline
        if (oloCalendars == null) {
            // A null list writes only 0, while an empty list writes 1 then size 0 and no elements,
            // so the reader can tell null from empty.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oloCalendars.size)
            // Elements are written inline by their own writeToParcel with no class marker, so the
            // reader must know each list's element type and read exactly size elements.
            oloCalendars.forEach { it.writeToParcel(dest, flags) }
        }
        if (iDQCalendars == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iDQCalendars.size)
            // Written in the same shape as oloCalendars; the reader must rebuild it as an
            // ArrayList to match the constructor type.
            iDQCalendars.forEach { it.writeToParcel(dest, flags) }
        }
        if (amenities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amenities.size)
            amenities.forEach { it.writeToParcel(dest, flags) }
        }
        if (webLinks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(webLinks.size)
            webLinks.forEach { it.writeToParcel(dest, flags) }
        }
        if (supportedTimeModes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(supportedTimeModes.size)
            // Time modes are written as enum names, one String per element, so they rely on the
            // same name round trip as availabilityStatus.
            supportedTimeModes.forEach { dest.writeString(it.name) }
        }
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(labels.size)
            // Labels are written after the time modes and before the specials; the instruction
            // texts are not written and are computed again when the object is rebuilt.
            labels.forEach { it.writeToParcel(dest, flags) }
        }
        if (specials == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(specials.size)
            // The specials list is the last value in the parcel; anything added to Restaurant must
            // be appended in the same position on both the writing and the reading side.
            specials.forEach { it.writeToParcel(dest, flags) }
        }
    }

}
