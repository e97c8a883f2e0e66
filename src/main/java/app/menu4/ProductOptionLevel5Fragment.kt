/*
 * Holds the same option fields as the other fragment, except that the lists hold ProductMetadatum,
 * ModifierLevel6 and ImageReference elements, which may each be null.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class ProductOptionLevel5Fragment(
    val id: String,
    val name: String?,
    val cost: Float,
    val isDefault: Boolean,
    val chainOptionId: String,
    val caloriesSeparator: String?,
    val baseCalories: String?,
    val metadata: List<ProductMetadatum?>?,
    val modifiers: List<ModifierLevel6?>?,
    val images: List<ImageReference?>?
) : Fragment.Data
