package hf

import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry

/** The app's country (country code, currency, numeric id) under the name the older screens use. */
typealias Country = DqAppCountry
