package account

import kotlinx.serialization.Serializable

/** The account hub's route: the account graph's start destination. */
@Serializable
object AccountRoute
