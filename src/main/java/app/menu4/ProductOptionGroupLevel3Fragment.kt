/*
 * Holds Apollo fragment data for an option group, where every min and max limit is a nullable
 * string, supportsChoiceQuantities and mandatory are required booleans, and options holds nullable
 * OptionRef entries.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class ProductOptionGroupLevel3Fragment(
    val id: String,
    val description: String,
    val chainModifierId: String,
    val minSelects: String?,
    val maxSelects: String?,
    val minChoiceQuantity: String?,
    val maxChoiceQuantity: String?,
    val minAggregateQuantity: String?,
    val maxAggregateQuantity: String?,
    val supportsChoiceQuantities: Boolean,
    val choiceQuantityIncrement: String?,
    val mandatory: Boolean,
    val metadata: List<Metadatum2?>?,
    val options: List<OptionRef?>?,
) : Fragment.Data
