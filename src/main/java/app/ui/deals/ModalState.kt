package app.ui.deals

/**
 * A modal shown over a screen, such as a confirmation or an error.
 */
abstract class ModalState
