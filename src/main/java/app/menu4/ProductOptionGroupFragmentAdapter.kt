/*
 * Builds a ProductOptionGroupFragment from a reader. parse scans fourteen named fields into
 * nullable locals, then checks that the five required ones arrived and constructs the object. Only
 * reading is defined here, because the companion has no write function. Limits such as minSelects
 * and maxAggregateQuantity are kept as optional strings rather than numbers. metadata and options
 * are decoded as lists whose entries may be null, through KeyValuePairAdapter and ProductAdapter4.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [ProductOptionGroupFragment]
 */
abstract class ProductOptionGroupFragmentAdapter : a_2<ProductOptionGroupFragment> {
  companion object {
    /**
     * Each name's index here is the branch number used in parse, from 0 for id to 13 for options,
     * so adding a field needs both a new name and a new branch.
     */
    val fieldNames: List<String> = listOf("id", "description", "chainModifierId",
        "minSelects", "maxSelects", "minChoiceQuantity", "maxChoiceQuantity", "minAggregateQuantity",
        "maxAggregateQuantity", "supportsChoiceQuantities", "choiceQuantityIncrement", "mandatory",
        "metadata", "options")

    fun parse(reader: e_2, customScalarAdapters: CustomScalarAdapters):
        ProductOptionGroupFragment {
      var id: String? = null
      var description: String? = null
      var chainModifierId: String? = null
      var minSelects: String? = null
      var maxSelects: String? = null
      var minChoiceQuantity: String? = null
      var maxChoiceQuantity: String? = null
      var minAggregateQuantity: String? = null
      var maxAggregateQuantity: String? = null
      var supportsChoiceQuantities: Boolean? = null
      var choiceQuantityIncrement: String? = null
      var mandatory: Boolean? = null
      var metadata: List<Metadatum7?>? = null
      var options: List<Option4?>? = null

      // The unlabeled break inside when leaves this while loop, which happens for any index
      // outside 0 to 13.
      while (true) {
        when (reader.E0(fieldNames)) {
          0 -> id = c_2.a.b(reader, customScalarAdapters)
          1 -> description = c_2.a.b(reader, customScalarAdapters)
          2 -> chainModifierId = c_2.a.b(reader, customScalarAdapters)
          3 -> minSelects = c_2.h.b(reader, customScalarAdapters)
          4 -> maxSelects = c_2.h.b(reader, customScalarAdapters)
          5 -> minChoiceQuantity =
              c_2.h.b(reader, customScalarAdapters)
          6 -> maxChoiceQuantity =
              c_2.h.b(reader, customScalarAdapters)
          7 -> minAggregateQuantity =
              c_2.h.b(reader, customScalarAdapters)
          8 -> maxAggregateQuantity =
              c_2.h.b(reader, customScalarAdapters)
          9 -> supportsChoiceQuantities = c_2.f.b(reader, customScalarAdapters)
          10 -> choiceQuantityIncrement =
              c_2.h.b(reader, customScalarAdapters)
          11 -> mandatory = c_2.f.b(reader, customScalarAdapters)
          // The result is a List<Metadatum7?>?, so both the list and its entries may be null; each
          // entry is decoded by KeyValuePairAdapter.
          12 -> metadata =
              c_2.b(c_2.a(c_2.b(c_2.c(KeyValuePairAdapter, false))))
                  .b(reader, customScalarAdapters)
          // options is built the same way but from ProductAdapter4, with true passed where
          // metadata passes false.
          13 -> options =
              c_2.b(c_2.a(c_2.b(c_2.c(ProductAdapter4, true))))
                  .b(reader, customScalarAdapters)
          else -> break
        }
      }

      // The required fields are id, description, chainModifierId, supportsChoiceQuantities and
      // mandatory; the seven quantity strings, metadata and options may stay null.
      if (id == null) ActionButton.missingField(reader, "id")
      if (description == null) ActionButton.missingField(reader, "description")
      if (chainModifierId == null) ActionButton.missingField(reader, "chainModifierId")
      if (supportsChoiceQuantities == null) {
        ActionButton.missingField(reader, "supportsChoiceQuantities")
      }
      if (mandatory == null) ActionButton.missingField(reader, "mandatory")

      return ProductOptionGroupFragment(
          id = id!!,
          description = description!!,
          chainModifierId = chainModifierId!!,
          minSelects = minSelects,
          maxSelects = maxSelects,
          minChoiceQuantity = minChoiceQuantity,
          maxChoiceQuantity = maxChoiceQuantity,
          minAggregateQuantity = minAggregateQuantity,
          maxAggregateQuantity = maxAggregateQuantity,
          supportsChoiceQuantities = supportsChoiceQuantities,
          choiceQuantityIncrement = choiceQuantityIncrement,
          mandatory = mandatory,
          metadata = metadata,
          options = options
      )
    }
  }
}
