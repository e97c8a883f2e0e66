/*
 * Holds an option group for Apollo as Fragment.Data. Its min and max selection and quantity limits
 * are typed as nullable strings rather than numbers.
 */
package app.menu4

import com.apollographql.apollo.api.Fragment

data class ProductOptionGroupFragment(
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
    val metadata: List<Metadatum7?>?,
    val options: List<Option4?>?
) : Fragment.Data
