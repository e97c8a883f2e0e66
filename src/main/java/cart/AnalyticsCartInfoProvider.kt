package cart

/**
 * The cart details that analytics events read (restaurant name and id), under the name TaggedWrapper's kind 5
 * takes; the activity's order-started event reads that wrapper's value as a CartOrderInfo.
 */
typealias AnalyticsCartInfoProvider = app.cart.CartOrderInfo
