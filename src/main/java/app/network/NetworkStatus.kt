package app.network

/**
 * The device's network state as the graph hands it to the checkout view model
 * (app.checkout3.CheckoutViewModel keeps it beside its other dependencies and reads nothing of it).
 */
class NetworkStatus
