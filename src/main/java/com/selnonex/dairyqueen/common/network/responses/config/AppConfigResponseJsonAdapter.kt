/*
 * Converts the app configuration payload between JSON and AppConfigResponse with Moshi's streaming
 * reader and writer. Reading walks one JSON object and matches each name against a fixed options
 * list. The search array goes to a list adapter fetched once from the Moshi instance at
 * construction, and every other name is skipped. Writing emits that same single key in the same
 * shape.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigResponse>() {
  /**
   * Position 0 in this list is the branch that fromJson's when matches for search.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val searchAdapter: JsonAdapter<List<AppConfigResponse.AppConfigSearch>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AppConfigResponse.AppConfigSearch::class.java), emptySet(), "search")

  public override fun toJson(writer: JsonWriter, value: AppConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    searchAdapter.toJson(writer, value.search)
    writer.endObject()
  }

  /**
   * search is mandatory. A null result from the list adapter throws unexpectedNull inside the
   * loop. An object such as {} gets through the loop and then throws missingProperty, so no
   * AppConfigResponse is ever built without a list.
   */
  public override fun fromJson(reader: JsonReader): AppConfigResponse {
    var search: List<AppConfigResponse.AppConfigSearch>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // search is required, so a null value is not allowed.
          search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull("search", "search",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppConfigResponse(
        search = search ?: throw Util.missingProperty("search", "search", reader)
    )
  }

  public override fun toString(): String = "GeneratedJsonAdapter(AppConfigResponse)"
}
