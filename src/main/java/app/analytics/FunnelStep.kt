package app.analytics

/**
 * The ordering-funnel steps the main activity's sign-up success sheet reports; so far one: the
 * order started from the sheet's call to action (OrderStartedCtaClickedEvent).
 */
enum class FunnelStep {
    OrderStartedCtaClicked,
}
