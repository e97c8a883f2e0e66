/*
 * Converts SecondaryPromoResponse to and from a JSON object whose only key is search. The list
 * itself goes to a Moshi list adapter that is built once per instance. fromJson walks the object's
 * keys, keeps the last search value it sees, and skips every other key along with its value. It
 * then requires that search was both present and non-null. toJson always writes the search key and
 * rejects a null root value.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SecondaryPromoResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<SecondaryPromoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val listAdapter:
      JsonAdapter<List<SecondaryPromoResponse.SecondaryPromoResponseInner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SecondaryPromoResponse.SecondaryPromoResponseInner::class.java),
      emptySet(), "search")

  override fun fromJson(reader: JsonReader): SecondaryPromoResponse {
    var search: List<SecondaryPromoResponse.SecondaryPromoResponseInner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null list fails here with unexpectedNull, separately from the failure for an
        // absent key when the result is built.
        0 -> search = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SecondaryPromoResponse(
        search = search ?: throw Util.missingProperty("search", "search", reader))
  }

  override fun toJson(writer: JsonWriter, value_: SecondaryPromoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    listAdapter.toJson(writer, value_.search)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SecondaryPromoResponse").append(')') }
}
