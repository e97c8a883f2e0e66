/*
 * Wraps one required DispatchStoreResponse under the dispatchStores key.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispatchStoresResponse(
  val dispatchStores: DispatchStoreResponse,
)
