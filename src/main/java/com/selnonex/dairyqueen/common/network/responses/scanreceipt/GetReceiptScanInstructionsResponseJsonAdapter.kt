/*
 * Converts the top-level receipt-scan instructions object to and from JSON, handling only the
 * search key itself. Each list element goes to the adapter that Moshi resolves for the inner type.
 * fromJson fills a local variable while scanning keys and builds the response only after the
 * closing brace, so an absent key and a null value fail in different places.
 */
package com.selnonex.dairyqueen.common.network.responses.scanreceipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetReceiptScanInstructionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetReceiptScanInstructionsResponse>() {
  /**
   * Index 0 here must match the when branch in fromJson that assigns search.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search")

  private val listAdapter:
      JsonAdapter<List<GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner>>
      = moshi.adapter(
      Types.newParameterizedType(List::class.java,
      GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner::class.java),
      emptySet(), "search")

  override fun fromJson(reader: JsonReader): GetReceiptScanInstructionsResponse {
    var search: List<GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner>? =
        null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"search":[...],"extra":1}, "search" selects 0, and "extra" gives -1, so its name and
      // whole value are skipped.
      when (reader.selectName(options)) {
        0 -> search = listAdapter.fromJson(reader) ?: throw unexpectedNull("search", "search",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReceiptScanInstructionsResponse(
        search = search ?: throw missingProperty("search", "search", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: GetReceiptScanInstructionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search")
    listAdapter.toJson(writer, value.search)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetReceiptScanInstructionsResponse").append(')') }
}
