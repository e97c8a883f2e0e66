/*
 * Same loading shape as LoadingState, but typed as a FavoriteOrdersResult.
 */
package app.compose.lambda

data class LoadingStateSecondary(val heading: String) : FavoriteOrdersResult() {
    override fun toString(): String = "Loading(heading=$heading)"
}
