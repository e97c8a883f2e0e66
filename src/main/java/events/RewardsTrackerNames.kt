package events

/*
 * The dependency graph's names (app/session2/SwitchingProvider.kt, slots 59 and 61) for the rewards screens'
 * view tracker and its two parts, each built over the analytics bridge (AppComponent.trackingContext()).
 */

/** The rewards view tracker: a screen-view tracker and a custom-event tracker. */
typealias DelegatingHandlerPair = app.analytics.RewardsViewTracker

/** The screen-view tracker part of the rewards view tracker. */
typealias CursorUtils = app.analytics.ScreenViewTracker

/** The custom-event tracker part of the rewards view tracker. */
typealias TextFormatter = app.analytics.CustomEventTracker
