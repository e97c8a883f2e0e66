/*
 * Stores an expiration date as day, month and year strings that Redeemable parses with toInt.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DisplayExpirationDate(
    val expirationDayOfMonth: String,
    val expirationMonth: String,
    val expirationYear: String,
): Parcelable
