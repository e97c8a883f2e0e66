package app.ui.dispatch

/**
 * State of the secondary promo modal.
 */
sealed class PromoUiState
