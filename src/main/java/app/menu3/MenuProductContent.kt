/*
 * Pairs a menu product with the click handler its list row calls.
 */
package app.menu3

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

data class MenuProductContent(val product: MenuProduct, val onClick: () -> Unit)
