package about

import kotlinx.serialization.Serializable

/** The account's about screen. */
@Serializable
object AboutRoute
