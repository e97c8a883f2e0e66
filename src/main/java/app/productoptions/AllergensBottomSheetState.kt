/*
 * Holds the allergen sheet's three display strings plus its dismiss and link-tap callbacks.
 */
package app.productoptions

data class AllergensBottomSheetState(
    val allergenModalHeader: String,
    val allergenDisclosureModalLegalCopy: String,
    val allergenNutritionPageLinkTitle: String,
    val onClickDismiss: () -> Unit,
    val onClickAllergensLink: () -> Unit,
)
