package app.ui2

/**
 * A state a screen's view model exposes to its UI.
 */
abstract class UiState
