package app.runtime

/** The id generator view models stamp their queued events with, under the name the restaurant selection takes it by. */
typealias EventIdGenerator = FeatureHelper
