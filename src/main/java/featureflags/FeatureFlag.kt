package featureflags

/** The app's feature flags under the name some screens import. */
typealias FeatureFlag = app.featureflags.FeatureFlag
