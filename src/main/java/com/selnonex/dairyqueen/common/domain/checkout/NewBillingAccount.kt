/*
 * Holds a card the user is entering at checkout and lets the checkout screens show it like a saved
 * card. The fields are mutable so they can be edited in place. The companion builds copies with a
 * new number and CVV and holds the date formats for expiry values.
 */
package com.selnonex.dairyqueen.common.domain.checkout

import android.os.Parcelable
import com.selnonex.dairyqueen.production.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize
import rs.CheckoutContext
import rs.SecondaryBillingType

@Parcelize
data class NewBillingAccount(
        var number: String,
        var cvv: String,
        var cardExpiration: LocalDate,
        var zipcode: String,
        var saveToAccount: Boolean,
        val id: String?
) : CheckoutContext, SecondaryBillingType, Parcelable
{
    companion object {
        /**
         * Builds a new instance that keeps the expiry, zipcode, save flag and id from account but
         * takes the given number and CVV.
         */
        fun withNumberAndCvv(account: NewBillingAccount, number: String, cvv: String) : NewBillingAccount
        {
            return NewBillingAccount(number, cvv, account.cardExpiration, account.zipcode,
                    account.saveToAccount, account.id)
        }

        /**
         * Formats expiry dates without a slash, so March 2027 becomes "0327".
         */
        val MMYY_FORMATTER = DateTimeFormatter.ofPattern("MMyy")
        protected val MM_YY_FORMATTER = DateTimeFormatter.ofPattern("MM/yy")
        protected val DD_MM_YY_FORMATTER = DateTimeFormatter.ofPattern("dd/MM/yy")
    }

    override val cardImageResId: Int
        get() = R.drawable.img_card_generic

    override val lastFourDigits: String
        get() = when {
            // A number shorter than four characters, such as "12", is returned whole, because
            // substring would get a negative start index and throw.
            number.length < 4 -> number
            else -> number.substring(number.length - 4)
        }

    // Formats the expiry as month and two-digit year, so a date in March 2027 shows as "03/27".
    override val expirationText: String
        get() = cardExpiration.format(MM_YY_FORMATTER)
}
