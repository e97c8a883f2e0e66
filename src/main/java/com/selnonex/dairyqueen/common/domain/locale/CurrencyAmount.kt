/*
 * Pairs a Float amount with a country and formats it in that country's currency.
 */
package com.selnonex.dairyqueen.common.domain.locale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.text.NumberFormat
import java.util.Currency

@Parcelize
data class CurrencyAmount(
    val amount: Float,
    val country: DqAppCountry
): Parcelable {

    fun formatAsCurrency(): String {
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = Currency.getInstance(country.currencyCode)
        // Output rounds to at most two fraction digits, so 3.456f formats as 3.46 in that
        // currency.
        return format.format(amount)
    }

}
