package hf

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount

/** An amount in a country's currency under the name the older checkout views use. */
typealias Money = CurrencyAmount
