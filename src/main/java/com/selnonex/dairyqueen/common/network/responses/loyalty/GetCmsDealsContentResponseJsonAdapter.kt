/*
 * Reads and writes GetCmsDealsContentResponse through Moshi; its only key, search, holds an array
 * of the nested CmsDealsContentResponse type. fromJson skips every other key and fails if search
 * is absent or null, and toJson emits one object containing the search array.
 */
package com.selnonex.dairyqueen.common.network.responses.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCmsDealsContentResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<GetCmsDealsContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  /**
   * The nested element class goes inside a parameterized List type so Moshi selects the element
   * adapter for each array entry.
   */
  private val listAdapter: JsonAdapter<List<GetCmsDealsContentResponse.CmsDealsContentResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      GetCmsDealsContentResponse.CmsDealsContentResponse::class.java), emptySet(), "search")

  public override fun fromJson(reader: JsonReader): GetCmsDealsContentResponse {
    var search: List<GetCmsDealsContentResponse.CmsDealsContentResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for search throws at once with the field name and reader path, while an
          // absent key throws only after the object closes.
          search = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search",
              reader)
        }
      }
    }
    reader.endObject()
    return GetCmsDealsContentResponse(
        search = search ?: throw Util.missingProperty("search", "search", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCmsDealsContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    listAdapter.toJson(writer, value_.search)
    writer.endObject()
  }

  /**
   * 48 is 21 prefix characters plus 26 for the type name plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("GetCmsDealsContentResponse").append(')')
  }
}
