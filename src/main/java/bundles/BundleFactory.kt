package bundles

/** The bundle builder, as app.ui.deals.BundleFactory. */
typealias BundleFactory = app.ui.deals.BundleFactory
