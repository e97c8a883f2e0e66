package app.delivery.search

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Snapshot rendered by the screen. addressChosenErrorState is null when no error is shown.
 */
data class DeliveryAddressSearchState(
    val addressResults: List<Any>,
    val searchQuery: TextFieldValue,
    val addressChosenErrorState: AddressChosenErrorState?,
) {
    /** The same state from the query as the shrunk text field value (CombineFlowsLambda mode 5). */
    constructor(addressResults: List<Any>, searchQuery: j5.z_2, addressChosenErrorState: AddressChosenErrorState?) :
        this(addressResults, searchQuery.value, addressChosenErrorState)
}
