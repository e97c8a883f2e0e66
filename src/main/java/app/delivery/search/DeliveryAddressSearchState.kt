package app.delivery.search

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Snapshot rendered by the screen. addressChosenErrorState is null when no error is shown.
 */
data class DeliveryAddressSearchState(
    val addressResults: List<Any>,
    val searchQuery: TextFieldValue,
    val addressChosenErrorState: AddressChosenErrorState?,
)
