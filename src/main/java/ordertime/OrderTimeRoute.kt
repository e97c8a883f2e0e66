package ordertime

import kotlinx.serialization.Serializable

/** The order setup's time screen. */
@Serializable
object OrderTimeRoute
