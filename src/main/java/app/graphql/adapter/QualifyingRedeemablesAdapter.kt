/*
 * Maps the JSON object holding "qualifyingRedeemables" to and from ProductsRecord. The list and
 * each of its entries may be null, and every non-null entry goes through RedeemableIdAdapter.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.EligibleRedeemableDto
import app.graphql.ProductsRecord
import app.json.JsonReader
import app.json.JsonWriter

object QualifyingRedeemablesAdapter : Adapter<ProductsRecord> {
  val RESPONSE_NAMES = listOf("qualifyingRedeemables")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductsRecord
  ) {
    writer.name("qualifyingRedeemables")
    // Writing mirrors reading, so a null qualifyingRedeemables is written as a JSON null under its
    // name.
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RedeemableIdAdapter, false)))).toJson(writer, customScalarAdapters,
        value.qualifyingRedeemables)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductsRecord {
    var qualifyingRedeemables: List<EligibleRedeemableDto?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          // For example, [{"id": null}, null] reads as two entries: first an EligibleRedeemableDto
          // with a null id, then null.
          qualifyingRedeemables = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RedeemableIdAdapter, false)))).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = ProductsRecord(qualifyingRedeemables)

    return builder
  }
}
