/*
 * Header texts plus back and address-search callbacks, the back button carrying its content
 * description.
 */
package app.ui.search

data class EditFavoriteLocationHeaderState(
    val title: String,
    val subTitle: String,
    val goBack: () -> Unit,
    val goBackContentDescription: String,
    val searchBarPlaceholder: String,
    val goToAddressSearch: () -> Unit
)
