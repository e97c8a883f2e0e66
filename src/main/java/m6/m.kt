package m6

/**
 * The id generator view models stamp their events with (a new UUID string per call), under its shrunk name;
 * the graph passes app.runtime.FeatureHelper for it.
 */
typealias m = app.runtime.FeatureHelper
