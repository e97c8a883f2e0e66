package app.menu4

/**
 * Same fields as ProductOptionFragment; only id, cost, isDefault and chainOptionId are non-null.
 */
data class ProductOptionLevel5Fragment(
    val id: String,
    val name: String?,
    val cost: Float,
    val isDefault: Boolean,
    val chainOptionId: String,
    val caloriesSeparator: String?,
    val baseCalories: String?,
    val metadata: List<Metadatum3>?,
    val modifiers: List<Modifier4>?,
    val images: List<ImageReference>?
) : xc.l_2
