/*
 * Reads and writes a RecommendedProduct made of a ranking string and an item, with the item
 * handled by TypedRedemptionAdapter.
 */
package app.graphql.adapter

import app.graphql.Item
import app.graphql.RecommendedProduct
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object RankingItemAdapter : a_2<RecommendedProduct> {
  /**
   * Branch 0 of b stores ranking and branch 1 stores item, matching the order of this list.
   */
  val responseNames: List<String> = listOf(
    "ranking",
    "item",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): RecommendedProduct {
    var _ranking: String? = null
    var _item: Item? = null
    while (true) {
      when (reader.E0(responseNames)) {
        0 -> _ranking = c_2.h.b(reader, customScalarAdapters)
        // The item adapter is wrapped with c_2.c(…, true), whereas ProductReferenceAdapter wraps
        // this adapter itself with false.
        1 -> _item = c_2.b(c_2.c(TypedRedemptionAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked, so both stay null if their branches never run.
    return RecommendedProduct(
      ranking = _ranking,
      item = _item
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendedProduct
  ) {
    writer.O0("ranking")
    c_2.h.a(writer, customScalarAdapters, value.ranking)
    writer.O0("item")
    c_2.b(c_2.c(TypedRedemptionAdapter, true)).a(writer, customScalarAdapters, value.item)
  }
}
