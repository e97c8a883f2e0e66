package app.compose.lambda

/**
 * Placeholder content shown while favorite orders load or when there are none.
 */
sealed class FavoriteOrdersResult
