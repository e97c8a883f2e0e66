package app.scanreceipt

import app.menu4.FavoriteOrder2
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder

/** FavoriteOrderMapper.toFavoriteOrder as the extension its callers import. */
fun FavoriteOrder2.toFavoriteOrder(): FavoriteOrder = FavoriteOrderMapper.toFavoriteOrder(this)
