package home

import kotlinx.serialization.Serializable

/** The compose shell's start screen: home (the root graph's start, NavHostRoutes kind 4). */
@Serializable
object HomeRoute
