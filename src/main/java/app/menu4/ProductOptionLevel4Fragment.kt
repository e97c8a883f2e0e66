/*
 * Holds Apollo fragment data for one option, with a required Float cost and isDefault flag and
 * nullable metadata, modifiers and images lists.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class ProductOptionLevel4Fragment(
    val id: String,
    val name: String?,
    val cost: Float,
    val isDefault: Boolean,
    val chainOptionId: String,
    val caloriesSeparator: String?,
    val baseCalories: String?,
    val metadata: List<Metadatum?>?,
    val modifiers: List<Modifier2?>?,
    val images: List<Image3?>?,
) : Fragment.Data
