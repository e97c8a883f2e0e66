package app.analytics

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

/** Whether the product is sold only in the app, as the event factories ask it. */
internal fun MenuProduct.isDigitalExclusive(): Boolean = isDigitalExclusive
