/*
 * Closed set of card brands as parcelable singleton subtypes, so a when expression over them can
 * be exhaustive.
 */
package com.selnonex.dairyqueen.common.domain.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class UserBillingCardType : Parcelable {
    object AMEX : UserBillingCardType()
    object DISCOVER : UserBillingCardType()
    object MASTERCARD : UserBillingCardType()
    object OTHER : UserBillingCardType()
    object VISA : UserBillingCardType()
}
