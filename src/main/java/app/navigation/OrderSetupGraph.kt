package app.navigation

import kotlinx.serialization.Serializable

/** The order setup graph (location, address, time); it starts at [OrderSetupRoute]. */
@Serializable
object OrderSetupGraph
