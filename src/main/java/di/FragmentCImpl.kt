package di

/** Hilt's generated name of a fragment's component: the hand-built fragment component. */
typealias FragmentCImpl = app.di2.FeatureModuleComponent
