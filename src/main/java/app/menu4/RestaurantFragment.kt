/*
 * Holds one restaurant's store data. Identifiers, city, state, postal code, country, coordinates,
 * menu type, store status and flags are non-null. Name, phone, the four address lines, hours,
 * labels, time modes and the other descriptive fields may be null, and lists such as storeHours
 * may also hold null elements.
 */
package app.menu4

import app.cart.input.ChoiceStatus
import app.cart.input.HandoffMethod
import com.apollographql.apollo.api.Fragment

data class RestaurantFragment(
    val storeNo: String,
    val restaurantId: String,
    val locationId: String,
    val name: String?,
    val phone: String?,
    val address1: String?,
    val address2: String?,
    val address3: String?,
    val address4: String?,
    val city: String,
    val stateProvince: String,
    val postalCode: String,
    val country: ChoiceStatus,
    val latitude: Double,
    val longitude: Double,
    val menuTypeNo: Int,
    val utcOffset: Double?,
    val advanceOrderDays: Int?,
    val availabilityMessage: String?,
    val googleStaticMapUrl: String?,
    val conceptType: String?,
    val supportedTimeModes: List<TimeMode?>?,
    val labels: List<LabelElement4?>?,
    val availabilityStatus: HandoffMethod?,
    val storeStatus: StoreStatus2,
    val storeHours: List<StoreHy?>?,
    val minisite: Minisite?,
    val flags: StoreFlags
) : Fragment.Data
