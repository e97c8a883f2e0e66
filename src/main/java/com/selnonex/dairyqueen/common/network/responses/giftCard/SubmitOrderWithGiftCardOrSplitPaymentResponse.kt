/*
 * Wraps a single required OrderResponse, which Moshi converts through its own JSON adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.giftCard

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitOrderWithGiftCardOrSplitPaymentResponse(val orderResponse: OrderResponse)
