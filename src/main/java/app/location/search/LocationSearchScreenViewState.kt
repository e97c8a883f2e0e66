/*
 * Snapshot the screen renders; edits come back only through onSearchQueryChange, so a new state
 * must be published for the field to update.
 */
package app.location.search

import androidx.compose.ui.text.input.TextFieldValue

data class LocationSearchScreenViewState(
    // Back button.
    val onBackClick: () -> Unit,
    // Search bar.
    val searchQuery: TextFieldValue,
    val queryPlaceholder: String,
    val addressResults: AddressResultsState,
    val onSearchQueryChange: (TextFieldValue) -> Unit,
)
