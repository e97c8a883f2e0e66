package app.analytics

import app.loyalty.model.RedeemableCategory
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry

/** A deal's or reward's product category as the events name it ("Cake", "Food", ...). */
internal val RedeemableCategory.label: String?
    get() = android.support.v4.media.session.a_2.e(this)

/** The code of the country's currency ("USD", "CAD"), the currency the events report. */
internal val DqAppCountry.code: String
    get() = currencyCode
