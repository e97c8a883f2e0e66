/*
 * Holds an option group's limits as nullable strings, its mandatory and choice-quantity flags, and
 * nullable lists of metadata and options.
 */
package app.menu4

import xc.Fragment

data class ProductOptionGroupLevel5Fragment(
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
	val metadata: List<Metadatum3?>?,
	val options: List<Choice5?>?,
) : Fragment
