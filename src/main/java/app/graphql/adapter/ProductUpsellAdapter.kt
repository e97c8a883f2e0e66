/*
 * Maps the JSON object holding "productUpsellRecommendations" to and from ProductUpsell, handing
 * the nested object to ProductUpsellAdapter2. The nested object may be null in both directions.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.ProductUpsell
import app.graphql.ProductUpsellRecommendations
import app.json.JsonReader
import app.json.JsonWriter

object ProductUpsellAdapter : Adapter<ProductUpsell> {
  val RESPONSE_NAMES = listOf("productUpsellRecommendations")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductUpsell
  ) {
    writer.name("productUpsellRecommendations")
    // toJson and fromJson build the same wrapper chain, so a change to one must be made in the
    // other.
    Adapters.nullable(Adapters.obj(ProductUpsellAdapter2, false)).toJson(writer, customScalarAdapters, value.productUpsellRecommendations)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductUpsell {
    // Null unless the field appears with an object; when the name occurs twice, the second read
    // replaces the first.
    var productUpsellRecommendations: ProductUpsellRecommendations? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          productUpsellRecommendations = Adapters.nullable(Adapters.obj(ProductUpsellAdapter2, false)).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = ProductUpsell(productUpsellRecommendations)

    return builder
  }
}
