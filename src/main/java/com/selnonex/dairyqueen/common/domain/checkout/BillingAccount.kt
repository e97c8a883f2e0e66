/*
 * Represents a saved payment card as a parcelable value that can be passed between screens. It
 * fills the checkout display properties, meaning the card image, the last digits and the expiry
 * text, from its own fields. The brand picks the image, and the stored suffix and expiration
 * strings are passed through as they are.
 */
package com.selnonex.dairyqueen.common.domain.checkout

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.user.UserBillingCardType
import com.selnonex.dairyqueen.production.R
import kotlinx.parcelize.Parcelize
import rs.CheckoutContext
import rs.SecondaryBillingType

@Parcelize
data class BillingAccount(
        val accountId: String,
        val accountType: String,
        val cardCardType: UserBillingCardType,
        private val cardSuffix: String,
        private val description: String,
        private val cardExpiration: String,
        val balance: String?,
        val isDefault: Boolean,
        val requiresRevalidation: Boolean
) : CheckoutContext, SecondaryBillingType, Parcelable
{
    // Picks the card-image drawable from the brand, and any OTHER brand gets the generic image;
    // the value is computed once, when the object is built.
    override val cardImageResId = when (cardCardType) {
        is UserBillingCardType.VISA -> R.drawable.img_card_visa
        is UserBillingCardType.AMEX -> R.drawable.img_card_amex
        is UserBillingCardType.MASTERCARD -> R.drawable.img_card_mastercard
        is UserBillingCardType.DISCOVER -> R.drawable.img_card_discover
        is UserBillingCardType.OTHER -> R.drawable.img_card_generic
    }
    // The suffix is exposed exactly as stored, not cut to four characters, so its length depends
    // on whoever builds this object.
    override val lastFourDigits = cardSuffix
    override val expirationText = cardExpiration
}
