/*
 * Describes one filter row: icon URL, title, checkbox drawable, checkbox description and tap
 * handler.
 */
package findlocation

data class FilterItemState(
    val icon: String,
    val title: String,
    val checkboxIcon: Int,
    val contentDescription: String,
    val onClick: () -> Unit,
)
