/*
 * Quantity picker state: current count, plus and minus button states, and accessibility text.
 */
package app.productdetail.state

data class PDPQuantityPickerState(
    val quantity: Int,
    val plusState: PlusMinusButtonState,
    val minusState: PlusMinusButtonState,
    val quantityContentDesc: String,
)
