package app.navigation

import kotlinx.serialization.Serializable

/** How an order set up by the compose shell's order setup graph is handed over. */
@Serializable
enum class OrderMode {
    Pickup,
}
