/*
 * Holds one option group's parsed fields as a Fragment. The id, description, chainModifierId and
 * the two flags are required. The selection and quantity bounds are nullable strings, and the
 * metadata and options lists may be null or contain null entries.
 */
package app.menu4

import app.api.Fragment

data class ProductOptionGroupLevel7Fragment(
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
  val metadata: List<Metadatum?>?,
  val options: List<Option?>?
) : Fragment
