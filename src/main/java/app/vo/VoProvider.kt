package app.vo

/**
 * The graph's value handed to the main activity's view model (view-model slot 38, as
 * productDetailArgs); the view model keeps it and reads nothing of it.
 */
class VoProvider
