package cart

import kotlinx.serialization.Serializable

/** The cart graph of the compose shell; it starts at the cart route. */
@Serializable
object CartGraph
