/*
 * Maps MfaMessageResponse to a JSON object whose only key is "search". The list body is delegated
 * to a list adapter obtained from Moshi for element type MfaMessageInnerResponse, and other keys
 * are skipped when reading.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonAdapter
import com.squareup.moshi.JsonReader
import c00.JsonWriter
import c00.Moshi
import c00.Types
import com.selnonex.dairyqueen.common.network.responses.auth.MfaMessageResponse.MfaMessageInnerResponse

/** GeneratedJsonAdapter for [MfaMessageResponse] */
@Suppress("unused", "DEPRECATION", "REDUNDANT_LABEL_WARNING", "UNCHECKED_CAST")
public class MfaMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MfaMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  /**
   * The parameterized type makes Moshi supply a collection adapter that runs the element adapter
   * registered for MfaMessageInnerResponse on each entry.
   */
  private val listAdapter: JsonAdapter<MutableList<MfaMessageInnerResponse>?> =
      moshi.adapter<MutableList<MfaMessageInnerResponse>?>(
          Types.newParameterizedType(MutableList::class.java, MfaMessageInnerResponse::class.java),
          emptySet(),
          "search",
      )

  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("MfaMessageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MfaMessageResponse {
    var searchValue: MutableList<MfaMessageInnerResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent or null search key gives a null list; nothing here enforces presence.
        0 -> searchValue = listAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MfaMessageResponse(
        search = searchValue
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MfaMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    // The cast only aligns the static type with listAdapter. On the JVM, List and MutableList both
    // map to java.util.List, and a cast never copies the list.
    listAdapter.toJson(writer, value_.search as MutableList<MfaMessageInnerResponse>?)
    writer.endObject()
  }
}
