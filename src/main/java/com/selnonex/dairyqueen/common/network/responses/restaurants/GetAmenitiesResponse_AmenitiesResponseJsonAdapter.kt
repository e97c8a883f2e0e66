/*
 * Converts a single amenity JSON object to and from GetAmenitiesResponse.AmenitiesResponse.
 * fromJson reads keys in any order into nullable locals, dispatching on the index that selectName
 * returns and skipping unknown keys along with their values. All six fields are required: an
 * explicit null fails at its key, and absence fails when the constructor arguments are checked
 * after endObject. The three string fields share one adapter, while displayOrder, amenityType and
 * icon each use their own adapter, obtained once from Moshi at construction. toJson writes the six
 * keys in the same order as options.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.selnonex.dairyqueen.common.domain.restaurants.AmenityType
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAmenitiesResponse_AmenitiesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetAmenitiesResponse.AmenitiesResponse>() {
  /**
   * Positions 0 to 5 match the when branches in fromJson; reordering these names without changing
   * the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("title", "displayName", "displayOrder",
      "showInFilters", "amenityType", "icon")

  /**
   * Reused for title, displayName and showInFilters.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * Requested for the primitive int type; its value is boxed into the nullable displayOrder local
   * until the object ends.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "displayOrder")

  /**
   * How amenityType values are decoded is left entirely to the adapter Moshi supplies for
   * AmenityType.
   */
  private val amenityTypeAdapter: JsonAdapter<AmenityType> =
      moshi.adapter(AmenityType::class.java, emptySet(), "amenityType")

  private val cmsImageAdapter: JsonAdapter<CmsImageResponse> =
      moshi.adapter(CmsImageResponse::class.java, emptySet(), "icon")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("GetAmenitiesResponse.AmenitiesResponse")
      append(')')
      } 

  override fun fromJson(reader: JsonReader): GetAmenitiesResponse.AmenitiesResponse {
      var title: String? = null
      var displayName: String? = null
      // Nullable only so that a missing key can be detected after the loop; for example,
      // "displayOrder": 3 stores 3.
      var displayOrder: Int? = null
      var showInFilters: String? = null
      var amenityType: AmenityType? = null
      var icon: CmsImageResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> title = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("title", "title", reader)

          1 -> displayName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayName", "displayName", reader)

          2 -> displayOrder = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayOrder", "displayOrder", reader)

          3 -> showInFilters = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("showInFilters", "showInFilters", reader)

          4 -> amenityType = amenityTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("amenityType", "amenityType", reader)

          5 -> icon = cmsImageAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("icon", "icon", reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue discards a nested object or array in full, so unknown structured fields do
            // not disturb the keys that follow.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Each ?: catches a key that never appeared; for example, an object without "icon" passes
      // the loop and then throws missingProperty for icon here. A repeated key keeps its last
      // value.
      return GetAmenitiesResponse.AmenitiesResponse(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          displayName = displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
          displayOrder = displayOrder ?: throw Util.missingProperty("displayOrder", "displayOrder", reader),
          showInFilters = showInFilters ?: throw Util.missingProperty("showInFilters", "showInFilters", reader),
          amenityType = amenityType ?: throw Util.missingProperty("amenityType", "amenityType", reader),
          icon = icon ?: throw Util.missingProperty("icon", "icon", reader))
              }

  override fun toJson(writer: JsonWriter, value: GetAmenitiesResponse.AmenitiesResponse?) {
      // Only non-null values are accepted; writing a null element requires the nullSafe() wrapper
      // named in the message.
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Output contains exactly these six keys, never the unknown keys that fromJson skipped.
      writer.beginObject()
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("displayName")
      stringAdapter.toJson(writer, value.displayName)
      writer.name("displayOrder")
      intAdapter.toJson(writer, value.displayOrder)
      writer.name("showInFilters")
      stringAdapter.toJson(writer, value.showInFilters)
      writer.name("amenityType")
      amenityTypeAdapter.toJson(writer, value.amenityType)
      writer.name("icon")
      cmsImageAdapter.toJson(writer, value.icon)
      writer.endObject()
              }
}
