package app.analytics3

import androidx.compose.runtime.staticCompositionLocalOf

/** The screen's analytics tracker, provided by the hosting fragment (DispatchLocationSearchFragment). */
val LocalAnalyticsTracker = staticCompositionLocalOf<AnalyticsTracker> {
    error("LocalAnalyticsTracker is not provided")
}
