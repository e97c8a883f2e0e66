/*
 * Wraps the inner dispatch status object found under orderDispatchStatus.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchOrderStatusResponse(
    val orderDispatchStatus: DispatchOrderStatusInnerResponse
)
