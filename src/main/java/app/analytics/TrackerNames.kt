package app.analytics

/** The screen-view tracker under the name the rewards tracker is given it by. */
typealias IScreenViewTracker = ScreenViewTracker

/** The custom-event tracker under the name the rewards tracker is given it by. */
typealias ICustomEventTracker = CustomEventTracker
