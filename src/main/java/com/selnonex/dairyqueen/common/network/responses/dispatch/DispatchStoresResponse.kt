package com.selnonex.dairyqueen.common.network.responses.dispatch

import kv.s_2

/**
 * The adapter rejects a missing or null dispatchStores, so this property is never null.
 */
@s_2(generateAdapter = true)
data class DispatchStoresResponse(
  val dispatchStores: DispatchStoreResponse,
)
