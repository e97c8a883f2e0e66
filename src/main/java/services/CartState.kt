package services

/** What the view-model graph hands the view models under this name (slots 5,9,13 take it as RadarManualFireHandler). */
typealias CartState = app.auth.RadarManualFireHandler
