/*
 * Holds a dispatched order's status, driver details and coordinates; only estimatedDropOffTime may
 * be null, and it maps to the JSON key estimatedDropoffTime.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchOrderStatusInnerResponse(
    @Json(name = "estimatedDropoffTime") val estimatedDropOffTime: String?,
    val customerServiceContactInfo: String,
    val latitude: Float,
    val longitude: Float,
    val id: String,
    val status: String,
    val driverName: String,
    val driverPhoneNumber: String,
    val deliveryService: String
)
