/*
 * Converts one upsell item JSON object with id, name and cost to and from CartUpsellItemResponse.
 * All three values are strings, read by one shared adapter, and all three are required. The JSON
 * key cost is stored in the property description.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartResponse_CartUpsellCategoryResponse_CartUpsellItemResponseJsonAdapter(moshi: Moshi)
    : JsonAdapter<CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse>() {
  public override fun toString(): String = buildString(94) {
      append("GeneratedJsonAdapter(").append("CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse").append(')')
    }


  /**
   * selectName gives 0 for id, 1 for name and 2 for cost. Unknown keys give -1 and are skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cost")


  /**
   * cost is read as a string like the others. A JSON number there is rejected by the String
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")


  public override fun fromJson(reader: JsonReader):
      CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse {
    var id: String? = null
    var name: String? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The value under "cost" goes into description, and errors name it as "cost".
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost",
            "cost", reader)
      }
    }
    reader.endObject()
    // Fails with missingProperty for whichever of id, name or cost never appeared.
    return CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      name = name ?: throw Util.missingProperty("name", "name", reader),
      description = description ?: throw Util.missingProperty("cost", "cost", reader)
    )
  }


  public override fun toJson(writer: JsonWriter,
      value: CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("cost")
    // Writes description back under "cost" so the output reads back through fromJson.
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }
}
