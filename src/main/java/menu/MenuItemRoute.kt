package menu

import kotlinx.serialization.Serializable

/** The menu item screen. */
@Serializable
object MenuItemRoute
