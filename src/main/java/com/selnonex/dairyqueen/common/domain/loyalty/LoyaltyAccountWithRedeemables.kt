/*
 * Bundles a points balance and optional membership id with separate reward and deal lists.
 */
package com.selnonex.dairyqueen.common.domain.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoyaltyAccountWithRedeemables(
    val balance: Float,
    val membershipId: String?,
    val rewards: List<Redeemable>,
    val deals: List<Redeemable>,
): Parcelable
