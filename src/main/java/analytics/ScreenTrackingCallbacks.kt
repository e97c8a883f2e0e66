package analytics

/**
 * The fragment-lifecycle callbacks the recent-orders screen registers on its parent fragment manager (through
 * holders.ValueHolder(8), the shrunk `X(8)` the cart, reward detail and deal detail screens attach): the Sift
 * tracking callbacks.
 */
typealias ScreenTrackingCallbacks = app.di2.SiftFragmentTracking
