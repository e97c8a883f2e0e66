/*
 * Converts one upsell category JSON object, with a title and a list of items, to and from
 * CartResponse.CartUpsellCategoryResponse. Both keys are required. Each list element is read by
 * the adapter Moshi resolves for CartUpsellItemResponse, and the JSON key title maps to the
 * property name.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CartResponse_CartUpsellCategoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartResponse.CartUpsellCategoryResponse>() {
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("CartResponse.CartUpsellCategoryResponse").append(')')
    }


  /**
   * Position 0 is "title" and position 1 is "items", which match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "items")


  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")


  /**
   * The element type is passed inside a parameterized List, so each item is read with its own
   * adapter.
   */
  private val itemsAdapter: JsonAdapter<List<CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse::class.java), emptySet(),
      "items")


  public override fun fromJson(reader: JsonReader): CartResponse.CartUpsellCategoryResponse {
    var name: String? = null
    var items: List<CartResponse.CartUpsellCategoryResponse.CartUpsellItemResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null title or items throws unexpectedNull at once. An absent key is caught only
        // after the whole object is read.
        0 -> name = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
      }
    }
    reader.endObject()
    // Builds the category only when both keys were seen. {"title":"x"} alone fails on items.
    return CartResponse.CartUpsellCategoryResponse(
      name = name ?: throw Util.missingProperty("title", "title", reader),
      items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }


  /**
   * Writes name under "title", then items, mirroring the keys fromJson reads.
   */
  public override fun toJson(writer: JsonWriter, value: CartResponse.CartUpsellCategoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.name)
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
