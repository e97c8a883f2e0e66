package favorites

import kotlinx.serialization.Serializable

/** The favorites graph of the compose shell; it starts at [FavoritesRoute]. */
@Serializable
object FavoritesGraph
