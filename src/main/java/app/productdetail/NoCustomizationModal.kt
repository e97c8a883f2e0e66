package app.productdetail

/** No confirmation modal is showing while customizing. */
object NoCustomizationModal : ProductCustomizationModalState() {
    override fun toString(): String = "NoCustomizationModal"
}
