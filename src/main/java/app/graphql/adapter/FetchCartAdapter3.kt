/*
 * Maps the JSON object holding "fetchCart" to and from ProductsData; QualifyingRedeemablesAdapter
 * turns the nested object, which may be null, into a ProductsRecord.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.ProductsData
import app.graphql.ProductsRecord
import app.json.JsonReader
import app.json.JsonWriter

object FetchCartAdapter3 : Adapter<ProductsData> {
  val RESPONSE_NAMES = listOf("fetchCart")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductsData
  ) {
    writer.name("fetchCart")
    Adapters.nullable(Adapters.obj(QualifyingRedeemablesAdapter, false)).toJson(writer, customScalarAdapters, value.fetchCart)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductsData {
    // Stays null when the object has no "fetchCart" name, so ProductsData is still built from an
    // empty object {}.
    var fetchCart: ProductsRecord? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          fetchCart = Adapters.nullable(Adapters.obj(QualifyingRedeemablesAdapter, false)).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = ProductsData(fetchCart)

    return builder
  }
}
