package app.ui2

/**
 * A one-off event a screen's view model sends to its UI.
 */
abstract class UiEvent
