/*
 * Four nullable strings for an allergen modal's header, legal copy and link.
 */
package app.productdetail

data class AllergensViewState(
    val allergenModalHeader: String?,
    val allergenDisclosureModalLegalCopy: String?,
    val allergenNutritionPageLinkTitle: String?,
    val allergenNutritionPageUrl: String?,
)
