/*
 * Holds an analytics client together with the cart's order info and defines no behavior of its
 * own.
 */
package app.analytics

import app.cart.CartOrderInfo
import app.camera.capture.ConfigurableAdapter

class CartAnalyticsTracker(
    val analyticsClient: ConfigurableAdapter,
    val analyticsCart: CartOrderInfo
) {
}
