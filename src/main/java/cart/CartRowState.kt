package cart

/**
 * State of one cart screen element, such as a progress banner, a bottom sheet or a modal.
 */
sealed class CartRowState
