/*
 * Option data with a required id, Float cost, isDefault flag and chainOptionId, plus an optional
 * name, calorie strings and nullable lists of metadata, modifiers and images.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

public data class ProductOptionLevel3Fragment(
  public val id: String,
  public val name: String?,
  public val cost: Float,
  public val isDefault: Boolean,
  public val chainOptionId: String,
  public val caloriesSeparator: String?,
  public val baseCalories: String?,
  public val metadata: List<Metadatum3?>?,
  public val modifiers: List<Modifier6?>?,
  public val images: List<Image?>?,
) : Fragment.Data
