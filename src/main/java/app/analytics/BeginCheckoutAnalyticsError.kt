package app.analytics

/** The classification reported when logging the begin-checkout event fails. */
val BeginCheckoutAnalyticsError: BeginCheckoutEventError
    get() = BeginCheckoutEventError.INSTANCE
