/*
 * Groups the three callbacks the products list screen forwards: item tap, nutrition info tap and
 * back.
 */
package app.menu3

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

data class MenuProductsListScreenActions(
	val onClickMenuItem: (MenuProduct) -> Unit,
	val onClickNutritionalInfo: () -> Unit,
	val onBack: () -> Unit,
)
