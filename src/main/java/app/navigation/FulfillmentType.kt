package app.navigation

import kotlinx.serialization.Serializable

/**
 * How the guest means to get the order when choosing a restaurant: pickup at the store or
 * delivery.
 */
@Serializable
enum class FulfillmentType {
    Pickup,
    Delivery,
}
