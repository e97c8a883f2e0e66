/*
 * Reads and writes an applied redeemable as AppliedRedeemable2, which is a pair of optional
 * strings, id and cartRedeemableId. Both go through NullableStringAdapter, so neither is required,
 * and an absent field becomes null on read.
 */
package app.graphql.adapter

import app.graphql.AppliedRedeemable2
import app.graphql.util.Adapter
import app.graphql.util.Adapters.NullableStringAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.asList
import app.json.writeName

object RedeemableInputAdapter : Adapter<AppliedRedeemable2> {
  val RESPONSE_NAMES = asList("id", "cartRedeemableId")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppliedRedeemable2 {
    var id: String? = null
    var cartRedeemableId: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> cartRedeemableId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no missingField check, so an empty object {} gives AppliedRedeemable2 with both
    // fields null.
    return AppliedRedeemable2(id = id, cartRedeemableId = cartRedeemableId)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppliedRedeemable2
  ) {
    // Both names are always written, even when a value is null, so reading {} and writing it back
    // emits both keys.
    writer.writeName("id")
    NullableStringAdapter.write(writer, customScalarAdapters, value.id)
    writer.writeName("cartRedeemableId")
    NullableStringAdapter.write(writer, customScalarAdapters, value.cartRedeemableId)
  }
}
