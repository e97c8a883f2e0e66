/*
 * Builds the GraphQL query that searches stores by coordinates and address, selecting each store's
 * details, status, hours, site content and flags. A StringBuilder collects the dispatchStores
 * call, its coordinates, the escaped address parts and the selection set. toGraphQlRequest then
 * wraps that text in braces and hands it to GraphQlRequest. The generated Moshi adapter beside it
 * serializes the same three fields as JSON.
 */
package com.selnonex.dairyqueen.common.network.requests.dispatch

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest

import com.squareup.moshi.JsonClass
import delivery.Address


/**
 * Marked for Moshi code generation. DispatchStoresRequestJsonAdapter handles lat, lon and address,
 * the same values that feed the query below.
 */
@JsonClass(generateAdapter = true)
data class DispatchStoresRequest(
    @JvmField val lat: Double,
    @JvmField val lon: Double,
    @JvmField val address: Address
) {
    /**
     * The text is rebuilt on every call, so the returned request reflects lat, lon and address as
     * they are at call time.
     */
    fun toGraphQlRequest(): GraphQlRequest {
        val street = address.streetAddress
        val city = address.city
        val zipcode = address.zipCode
        val country = address.country

        // The leading space here and the spacing inside later segments are whitespace only.
        // GraphQL ignores them, so they can change without altering the query.
        val queryStringBuilder = StringBuilder(" dispatchStores(")
        // Coordinates go in unquoted, in Double's text form, so lat 43.65 gives latitude: 43.65;
        // the address parts are quoted and escaped. Under stores, each entry nests a store object.
        // storeHours and minisite each take hoursFormat "yyyyMMdd HH:mm" as a string argument. The
        // three closing segments at the end close store, stores and dispatchStores in that order.
        // Every opening brace added in this chain needs its matching closing brace for the text to
        // parse.
        queryStringBuilder.append("latitude: ")
            .append(lat)
            .append(", longitude: ")
            .append(lon)
            .append(", street: \"")
            .append(street.escaped())
            .append("\", city: \"")
            .append(city.escaped())
            .append("\", zipcode: \"")
            .append(zipcode.escaped())
            .append("\", country: \"")
            .append(country.escaped())
            .append("\") {")
            .append("   searchResult")
            .append("   stores {")
            .append("    store {")
            .append("  storeNo")
            .append("  restaurantId")
            .append("  locationId")
            .append("  name")
            .append("  phone")
            .append("  address1")
            .append("  address2")
            .append("  address3")
            .append("  address4")
            .append("  city")
            .append("  stateProvince")
            .append("  postalCode")
            .append("  country")
            .append("  latitude")
            .append("  longitude")
            .append("  utcOffset")
            .append("  advanceOrderDays")
            .append("  availabilityMessage")
            .append("  googleStaticMapUrl")
            .append("  conceptType")
            .append("  supportedTimeModes")
            .append("  labels {")
            .append("    key")
            .append("    value")
            .append("  }")
            .append("  availabilityStatus")
            .append("  storeStatus {")
            .append("    businessHoursStatus {")
            .append("      status")
            .append("      nextEventTime")
            .append("    }")
            .append("    dispatchHoursStatus {")
            .append("      status")
            .append("      nextEventTime")
            .append("    }")
            .append("    dineInHoursStatus {")
            .append("      status")
            .append("      nextEventTime")
            .append("    }")
            .append("  }")
            .append("  storeHours(hoursFormat: \"yyyyMMdd HH:mm\") {")
            .append("    calendarType")
            .append("    ranges {")
            .append("      start")
            .append("      end")
            .append("      weekday")
            .append("    }")
            .append("  }")
            .append("  minisite(hoursFormat: \"yyyyMMdd HH:mm\") {")
            .append("    webLinks {")
            .append("      description")
            .append("      isDeliveryPartner")
            .append("      url")
            .append("    }")
            .append("    amenities {")
            .append("      featureId")
            .append("    }")
            .append("    name")
            .append("    hours {")
            .append("      calendarType")
            .append("      ranges {")
            .append("        start")
            .append("        end")
            .append("        weekday")
            .append("      }")
            .append("    }")
            .append("    dailySpecials {")
            .append("      mondaySpecial {")
            .append("        description")
            .append("      }")
            .append("      tuesdaySpecial {")
            .append("        description")
            .append("      }")
            .append("      wednesdaySpecial {")
            .append("        description")
            .append("      }")
            .append("      thursdaySpecial {")
            .append("        description")
            .append("      }")
            .append("      fridaySpecial {")
            .append("        description")
            .append("      }")
            .append("      saturdaySpecial {")
            .append("        description")
            .append("      }")
            .append("      sundaySpecial {")
            .append("        description")
            .append("      }")
            .append("    }")
            .append("  }")
            .append("  flags {")
            .append("    canPickup")
            .append("    dispatchFlag")
            .append("    onlineOrderingFlag")
            .append("    isAvailableFlag")
            .append("    elveTroFlag")
            .append("    driveThruFlag")
            .append("    breakfastFlag")
            .append("    cakesFlag")
            .append("    creditCardFlag")
            .append("    giftCardsFlag")
            .append("    deliveryFlag")
            .append("    mtdFlag")
            .append("    temporarilyClosedFlag")
            .append("    supportsSplitPayments")
            .append("    supportsManualFire")
            .append("    dineInFlag")
            .append("  }")
            .append("   }")
            .append("   }")
            .append("  } ")

        // With no keyword, the outer braces form GraphQL's shorthand for a query, unlike the
        // mutation wrapper in the basket and tip requests. The template turns the StringBuilder
        // into its text.
        val wrappedString = "{ ${queryStringBuilder} }"
        return GraphQlRequest(wrappedString)
    }

    // Escapes backslashes and quotes so a value cannot break out of a quoted GraphQL string.
    private fun String?.escaped(): String = toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
