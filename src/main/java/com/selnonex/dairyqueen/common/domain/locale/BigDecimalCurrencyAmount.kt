/*
 * Pairs an exact BigDecimal amount with a country whose currency code drives formatting.
 */
package com.selnonex.dairyqueen.common.domain.locale

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency

@Parcelize
data class BigDecimalCurrencyAmount(
    val amount: BigDecimal,
    val country: DqAppCountry
): Parcelable {

    fun formatAsCurrency(): String {
        // The default locale sets symbol position and separators; only the currency itself follows
        // country.currencyCode.
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = 2
        format.currency = Currency.getInstance(country.currencyCode)
        return format.format(amount)
    }

}
