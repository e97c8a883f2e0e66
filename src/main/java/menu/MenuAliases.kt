package menu

/*
 * The menu's domain types under the short package some screens import them from.
 */

typealias Menu = app.menu2.Menu

typealias MenuCategory = app.menu2.MenuCategory

typealias MenuProduct = com.selnonex.dairyqueen.common.domain.menu.MenuProduct
