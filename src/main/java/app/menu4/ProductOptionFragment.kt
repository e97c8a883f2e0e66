/*
 * Holds a product option's id, cost, default flag and chain option id, plus optional name, calorie
 * texts and nullable lists of metadata, modifiers and images.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class ProductOptionFragment(
    val id: String,
    val name: String?,
    val cost: Float,
    val isDefault: Boolean,
    val chainOptionId: String,
    val caloriesSeparator: String?,
    val baseCalories: String?,
    val metadata: List<OptionMetadatum?>?,
    val modifiers: List<Modifier3?>?,
    val images: List<ImageRef?>?
) : Fragment.Data
