/*
 * Holds one product option: id, cost, isDefault and chainOptionId are required, and the rest,
 * including name, may be null.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class ProductOptionLevel6Fragment(
    val id: String,
    val name: String?,
    val cost: Float,
    val isDefault: Boolean,
    val chainOptionId: String,
    val caloriesSeparator: String?,
    val baseCalories: String?,
    val metadata: List<Metadatum8?>?,
    val modifiers: List<Nested7?>?,
    val images: List<Image6?>?
) : Fragment.Data
