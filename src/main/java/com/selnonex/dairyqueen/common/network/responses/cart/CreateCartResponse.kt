/*
 * Holds the cart that CreateCartResponseJsonAdapter reads from the createCart key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateCartResponse(val cartResponse: CartResponse)
