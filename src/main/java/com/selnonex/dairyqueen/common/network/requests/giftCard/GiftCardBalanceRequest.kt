/*
 * Three required strings serialized by Moshi: a card number, a PIN and a billing scheme id.
 */
package com.selnonex.dairyqueen.common.network.requests.giftCard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)  data class GiftCardBalanceRequest(val cardnumber:String,
                                   val pin:String,
                                   val billingSchemeId:String)
