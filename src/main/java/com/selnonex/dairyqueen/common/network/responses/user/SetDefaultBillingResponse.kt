/*
 * Holds the boolean result of a default credit card update.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetDefaultBillingResponse(
        val updateDefaultCreditCard: Boolean)
