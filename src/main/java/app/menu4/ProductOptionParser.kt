/*
 * Builds a ProductOptionGroupLevel4Fragment from reader input through the companion read, which
 * fills one local per name in optionFields, stops at the first index outside that list, then
 * checks five required fields before calling the constructor. Nested metadata and option lists are
 * handed to KeyValueAdapter6 and ProductOptionAdapter2.
 */
package app.menu4

import app.json.e_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

abstract class ProductOptionParser : a_2<ProductOptionGroupLevel4Fragment> {
  companion object {
    /**
     * Each name's position is the index read switches on, so adding, removing or reordering
     * entries must be mirrored in the when branches.
     */
    val optionFields = listOf(
        "id", "description", "chainModifierId", "minSelects", "maxSelects", "minChoiceQuantity",
        "maxChoiceQuantity", "minAggregateQuantity", "maxAggregateQuantity",
        "supportsChoiceQuantities", "choiceQuantityIncrement", "mandatory", "metadata", "options"
    )

    fun read(reader: e_2, customScalarAdapters: CustomScalarAdapters):ProductOptionGroupLevel4Fragment {
      var id: String? = null
      var description: String? = null
      var chainModifierId: String? = null
      // The selection and quantity limits are kept as String? and read through c_2.h; none of them
      // is checked after the loop, so absent limits stay null.
      var minSelects: String? = null
      var maxSelects: String? = null
      var minChoiceQuantity: String? = null
      var maxChoiceQuantity: String? = null
      var minAggregateQuantity: String? = null
      var maxAggregateQuantity: String? = null
      var supportsChoiceQuantities: Boolean? = null
      var choiceQuantityIncrement: String? = null
      var mandatory: Boolean? = null
      var metadata: List<Metadatum3?>? = null
      var options: List<ProductOption2?>? = null
      while (true) {
        when (reader.E0(optionFields)) {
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

          9 -> supportsChoiceQuantities =
              c_2.f.b(reader, customScalarAdapters)

          10 -> choiceQuantityIncrement =
              c_2.h.b(reader, customScalarAdapters)

          11 -> mandatory = c_2.f.b(reader, customScalarAdapters)
          // Both lists go through the same nested c_2 wrapper chain; only the inner adapter and
          // its boolean flag differ, false for metadata and true for options.
          12 -> metadata = c_2.b(c_2.a(c_2.b(c_2.c(KeyValueAdapter6, false)))).b(reader, customScalarAdapters)
          13 -> options = c_2.b(c_2.a(c_2.b(c_2.c(ProductOptionAdapter2, true)))).b(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id, description, chainModifierId, supportsChoiceQuantities and mandatory are checked;
      // for example, input holding just those five fields gives a fragment whose limits, metadata
      // and options are all null.
      if (id == null) {
        x7_2.b(reader, "id")
      }
      if (description == null) {
        x7_2.b(reader, "description")
      }
      if (chainModifierId == null) {
        x7_2.b(reader, "chainModifierId")
      }
      if (supportsChoiceQuantities == null) {
        x7_2.b(reader, "supportsChoiceQuantities")
      }
      if (mandatory == null) {
        x7_2.b(reader, "mandatory")
      }
      return ProductOptionGroupLevel4Fragment(
        id = id,
        description = description,
        chainModifierId = chainModifierId,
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
        options = options,
      )
    }
  }
}
