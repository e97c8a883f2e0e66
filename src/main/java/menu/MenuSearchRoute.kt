package menu

import kotlinx.serialization.Serializable

/** The menu search screen. */
@Serializable
object MenuSearchRoute
