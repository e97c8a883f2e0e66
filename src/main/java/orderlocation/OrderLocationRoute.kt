package orderlocation

import kotlinx.serialization.Serializable

/** The order setup's location screen (pick a restaurant). */
@Serializable
object OrderLocationRoute
