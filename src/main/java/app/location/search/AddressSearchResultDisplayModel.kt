/*
 * Pairs an address's display text with the tap action for one result row.
 */
package app.location.search

data class AddressSearchResultDisplayModel(
    val displayText: String,
    val onClick: () -> Unit,
)
