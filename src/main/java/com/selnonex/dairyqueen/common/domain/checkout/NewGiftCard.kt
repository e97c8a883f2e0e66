/*
 * Represents a gift card added at checkout, with its number, PIN, balance text, billing scheme and
 * country. It shows the brand logo, the last four digits and no expiry text. It also keeps mutable
 * balance and redeem amounts in the card's country currency.
 */
package com.selnonex.dairyqueen.common.domain.checkout

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.locale.BigDecimalCurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.production.R
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import rs.CheckoutContext

@Parcelize
data class NewGiftCard(
        val cardNumber: String,
        val pin: String,
        val balance: String,
        val billingSchemeId: String,
        val locationCountry: DqAppCountry
) : CheckoutContext, Parcelable
{
    override val cardImageResId: Int
        get() = R.drawable.img_dq_logo
    // A number under four characters is returned whole; "98765" gives "8765".
    override val lastFourDigits: String
        get() = if (cardNumber.length < 4) cardNumber else cardNumber.substring(cardNumber.length - 4)
    override val expirationText: String
        get() = ""
    // Body properties are left out of the Parcel and out of equals, so after unparcelling both
    // amounts start again at zero.
    var balanceAmount = BigDecimalCurrencyAmount(BigDecimal.ZERO, locationCountry)
    var redeemAmount = BigDecimalCurrencyAmount(BigDecimal.ZERO, locationCountry)
}
