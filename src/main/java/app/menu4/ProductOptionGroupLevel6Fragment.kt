/*
 * Immutable holder for an option group; implementing Fragment.Data lets Apollo treat it as
 * fragment data. Only id, description, chainModifierId and the two Boolean flags are non-null.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

public data class ProductOptionGroupLevel6Fragment(
  public val id: String,
  public val description: String,
  public val chainModifierId: String,
  public val minSelects: String?,
  public val maxSelects: String?,
  public val minChoiceQuantity: String?,
  public val maxChoiceQuantity: String?,
  public val minAggregateQuantity: String?,
  public val maxAggregateQuantity: String?,
  public val supportsChoiceQuantities: Boolean,
  public val choiceQuantityIncrement: String?,
  public val mandatory: Boolean,
  public val metadata: List<Metadatum10?>?,
  public val options: List<Option5?>?,
) : Fragment.Data
