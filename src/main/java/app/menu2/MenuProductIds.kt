package app.menu2

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

/** A menu product's id under the name the menu lookups use. */
val MenuProduct.productId: String
    get() = id
