package app.productoptions

/** State for a Product Option Group */
data class ProductOptionGroupState(
    val name: String,
    val chooseAmountText: String?,
    val requirementIndicator: String,
    val iconState: HeaderIconState,
    val onToggleList: () -> Unit,
    val isExpanded: Boolean,
    val quantitySelectionCopy: String?,
    val showImages: Boolean,
    val productOptions: List<OptionItemState>,
)
