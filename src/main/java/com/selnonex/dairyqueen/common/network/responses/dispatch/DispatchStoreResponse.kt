/*
 * Holds a required search result and an optional, untyped list of stores.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchStoreResponse(
    val searchResult: String,
    val stores: List<*>?
)
