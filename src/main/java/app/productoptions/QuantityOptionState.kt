/*
 * Holds one quantity row's text, image URL, count and add and subtract button states, and exposes
 * them through OptionItemState's shared accessors.
 */
package app.productoptions

import d5.g_2

/** State representing a row item of a quantity option */
data class QuantityOptionState(
    val name: String,
    val itemMetadata: String?,
    val imageUrl: String?,
    val quantity: String,
    val addButtonState: QuantityPickerButtonState,
    val subtractButtonState: QuantityPickerButtonState
) : OptionItemState() {
    override val title: String?
        get() = imageUrl

    override val subtitle: String?
        get() = itemMetadata

    override val description: String?
        get() = name

    /**
     * Quantity rows supply no selection indicator, badge or row click handler.
     */
    override val state: CustomizeButtonState?
        get() = null

    override val badge: g_2?
        get() = null

    override val onClick: (() -> Unit)?
        get() = null

    /**
     * Prints as Quantity(...) instead of the class name and lists all six constructor properties.
     */
    override fun toString(): String =
        "Quantity(name=$name, itemMetadata=$itemMetadata, imageUrl=$imageUrl, quantity=$quantity, " +
            "addButtonState=$addButtonState, subtractButtonState=$subtractButtonState)"
}
