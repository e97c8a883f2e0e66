package favorites

import kotlinx.serialization.Serializable

/** The favorites screen, the favorites graph's start; [favoriteId] is a favorite to open, null for the list. */
@Serializable
data class FavoritesRoute(val favoriteId: String? = null)
