/*
 * A CartResult subtype holding optional favorite-order metadata and an untyped errors list.
 */
package app.account

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrderMetadata

data class FavoriteOrdersSuccess(
    val favoriteOrderMetadata: FavoriteOrderMetadata?,
    val errors: List<*>?
) : CartResult() {
    /**
     * Uses the same Success(...) prefix as CartSuccess, so logs alone don't tell the two apart.
     */
    override fun toString(): String = "Success(favoriteOrderMetadata=$favoriteOrderMetadata, errors=$errors)"
}
