/*
 * Holds one product option: a Float cost, a default flag, and nullable lists of metadata and
 * images.
 */
package app.menu4

data class Option(
    val id: String,
    val name: String?,
    val cost: Float,
    val isDefault: Boolean,
    val chainOptionId: String,
    val caloriesSeparator: String?,
    val baseCalories: String?,
    val metadata: List<Metadatum3?>?,
    val images: List<ImageRef?>?
)
