package app.camera.work

/**
 * The order confirmation's router as the graph hands it to the confirmation view model
 * (app.checkout.ManualFireViewModel keeps it as checkoutRouter and reads nothing of it).
 */
class ManualFireRouter
