package app.menu2

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

/**
 * Ranking is carried as given; nothing here parses or sorts it.
 */
data class RecommendedProduct(val ranking:String?, val menuProduct: MenuProduct)
