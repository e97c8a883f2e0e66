package app.productoptions

import d5.g_2

/** State representing a row item of a multi option */
class CheckboxOptionState(
    val name: String?,
    val itemMetadata: String?,
    val imageUrl: String?,
    val checkboxContentDesc: String,
    val checked: Boolean,
    val onToggleSelection: () -> Unit,
    val selectionIndicator: CustomizeButtonState?,
    val imageState: g_2?
) : OptionItemState() {
    /** The line under the row naming what is chosen below this option, when there is one. */
    var summary: androidx.compose.ui.text.AnnotatedString? = null

    /**
     * title yields imageUrl and description yields name, so readers of title get the image URL.
     */
    override val title: String?
        get() = imageUrl

    override val subtitle: String?
        get() = itemMetadata

    override val description: String?
        get() = name

    override val state: CustomizeButtonState?
        get() = selectionIndicator

    override val badge: g_2?
        get() = imageState

    /**
     * Never null here; it always runs onToggleSelection. Plain class, so equality is by reference.
     */
    override val onClick: (() -> Unit)?
        get() = onToggleSelection

}
