package app.menu2

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

/**
 * Ranking is carried as given; nothing here parses or sorts it.
 */
data class RecommendedProduct(val ranking:String?, val menuProduct: MenuProduct) {
    /** The recommended product. */
    val product: MenuProduct get() = menuProduct

    /** The recommendation's id in the reply: its ranking. */
    val id: String? get() = ranking
}
