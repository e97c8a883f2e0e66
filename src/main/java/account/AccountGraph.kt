package account

import kotlinx.serialization.Serializable

/** The account graph (account hub, profile, preferences, about). */
@Serializable
object AccountGraph
