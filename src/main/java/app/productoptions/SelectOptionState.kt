package app.productoptions

import d5.g_2

/** State representing a row item of a select option */
class SelectOptionState(
    val name: String?,
    val itemMetadata: String?,
    val imageUrl: String?,
    val onSelected: () -> Unit,
    val imageState: g_2?,
) : OptionItemState() {
    /** The line under the row naming what is chosen below this option, when there is one. */
    var summary: androidx.compose.ui.text.AnnotatedString? = null

    override val title: String?
        get() = imageUrl

    override val subtitle: String?
        get() = itemMetadata

    override val description: String?
        get() = name

    /**
     * Always null: a select row has no selection indicator.
     */
    override val state: CustomizeButtonState?
        get() = null

    override val badge: g_2?
        get() = imageState

    /**
     * Never null; it always runs onSelected.
     */
    override val onClick: (() -> Unit)?
        get() = onSelected
}
