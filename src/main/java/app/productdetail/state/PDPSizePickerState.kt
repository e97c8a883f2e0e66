/*
 * Size picker state: untyped size entries and a callback receiving the chosen entry.
 */
package app.productdetail.state

data class PDPSizePickerState(
    val sizes: List<Any?>,
    val onSizeSelected: (option: Any?) -> Unit
)
