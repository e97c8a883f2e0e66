/*
 * Reads and writes ProductUpsellRecommendations. The reference and variation fields are optional
 * strings handled by c_2.h, and recommendedProducts is a nullable list of nullable
 * RecommendedProduct entries handled by RankingItemAdapter.
 */
package app.graphql.adapter

import app.graphql.ProductUpsellRecommendations
import app.graphql.RecommendedProduct
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ProductReferenceAdapter : a_2<ProductUpsellRecommendations> {
  /**
   * The positions in this list match branches 0, 1 and 2 in b, so adding a name anywhere but the
   * end means renumbering the branches.
   */
  val responseNames: List<String> = listOf(
    "reference",
    "variation",
    "recommendedProducts",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): ProductUpsellRecommendations {
    var _reference: String? = null
    var _variation: String? = null
    var _recommendedProducts: List<RecommendedProduct?>? = null
    while (true) {
      when (reader.E0(responseNames)) {
        0 -> _reference = c_2.h.b(reader, customScalarAdapters)
        1 -> _variation = c_2.h.b(reader, customScalarAdapters)
        // RankingItemAdapter is wrapped by c_2.c with false, unlike the true passed in most other
        // wrapper chains in these adapters. The write path passes false as well.
        2 -> _recommendedProducts = c_2.b(c_2.a(c_2.b(c_2.c(RankingItemAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductUpsellRecommendations(
      reference = _reference,
      variation = _variation,
      recommendedProducts = _recommendedProducts
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductUpsellRecommendations
  ) {
    // O0 is called for all three names whatever their values, in the same order as responseNames.
    writer.O0("reference")
    c_2.h.a(writer, customScalarAdapters, value.reference)
    writer.O0("variation")
    c_2.h.a(writer, customScalarAdapters, value.variation)
    writer.O0("recommendedProducts")
    c_2.b(c_2.a(c_2.b(c_2.c(RankingItemAdapter, false)))).a(writer, 
        customScalarAdapters, value.recommendedProducts)
  }
}
