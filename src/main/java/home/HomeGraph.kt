package home

import kotlinx.serialization.Serializable

/** The home graph of the compose shell's root graph; it starts at [HomeRoute]. */
@Serializable
object HomeGraph
