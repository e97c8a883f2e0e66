/*
 * Describes one top menu category entry: title, image, optional replacement image and product
 * type, and a click callback.
 */
package app.dashboard

data class DashboardMenuTopCategoryDisplayModel(
    val title: String,
    val image: String,
    val menuTextReplacementImageUrl: String?,
    val onClick: (Any?) -> Unit,
    val productType: String?,
    val onClickLabel: String
)
