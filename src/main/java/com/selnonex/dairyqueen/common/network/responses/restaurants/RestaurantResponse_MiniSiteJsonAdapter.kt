/*
 * Converts RestaurantResponse.MiniSite to and from a JSON object whose five keys are all optional.
 * fromJson reads each known key through a delegate adapter obtained from Moshi and skips unknown
 * keys. It builds the MiniSite from whatever was found, with null for anything absent. No key is
 * checked for null or for presence. toJson always writes all five keys in the same order as
 * options.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RestaurantResponse_MiniSiteJsonAdapter(moshi: Moshi) :
    JsonAdapter<RestaurantResponse.MiniSite>() {
  /**
   * This order fixes the indices selectName returns: webLinks 0, hours 1, amenities 2, name 3,
   * dailySpecials 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webLinks", "hours", "amenities",
      "name", "dailySpecials")

  /**
   * Each list adapter is typed as a nullable list of nullable elements, so null lists and null
   * entries both come through unchanged.
   */
  private val webLinksAdapter: JsonAdapter<List<RestaurantResponse.MiniSite.RestaurantWeblinksResponse?>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      RestaurantResponse.MiniSite.RestaurantWeblinksResponse::class.java), emptySet(), "webLinks")

  private val hoursAdapter: JsonAdapter<List<RestaurantResponse.MiniSite.RestaurantHoursResponse?>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      RestaurantResponse.MiniSite.RestaurantHoursResponse::class.java), emptySet(), "hours")

  private val amenitiesAdapter:
      JsonAdapter<List<RestaurantResponse.MiniSite.RestaurantAmenityResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RestaurantResponse.MiniSite.RestaurantAmenityResponse::class.java), emptySet(), "amenities")

  /**
   * name is the only scalar property here, and it may be null.
   */
  private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val dailySpecialsAdapter:
      JsonAdapter<List<RestaurantResponse.MiniSite.DailySpecialsResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RestaurantResponse.MiniSite.DailySpecialsResponse::class.java), emptySet(), "dailySpecials")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite").append(')') }

  /**
   * An empty object {} yields a MiniSite with all five properties null, and a key given twice
   * keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): RestaurantResponse.MiniSite {
    var webLinks: List<RestaurantResponse.MiniSite.RestaurantWeblinksResponse?>? = null
    var hours: List<RestaurantResponse.MiniSite.RestaurantHoursResponse?>? = null
    var amenities: List<RestaurantResponse.MiniSite.RestaurantAmenityResponse?>? = null
    var name: String? = null
    var dailySpecials: List<RestaurantResponse.MiniSite.DailySpecialsResponse?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // webLinks
          webLinks = webLinksAdapter.fromJson(reader)
        }
        1 -> {
          // hours
          hours = hoursAdapter.fromJson(reader)
        }
        2 -> {
          // amenities
          amenities = amenitiesAdapter.fromJson(reader)
        }
        3 -> {
          // name
          name = nameAdapter.fromJson(reader)
        }
        4 -> {
          // dailySpecials
          dailySpecials = dailySpecialsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // Because nothing is required, no checks follow endObject and no missingProperty error can
    // arise.
    reader.endObject()
    return RestaurantResponse.MiniSite(
        webLinks = webLinks,
        hours = hours,
        amenities = amenities,
        name = name,
        dailySpecials = dailySpecials
    )
  }

  /**
   * Only a null MiniSite itself throws; null properties are handed to their adapters.
   */
  public override fun toJson(writer: JsonWriter, value: RestaurantResponse.MiniSite?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webLinks")
    webLinksAdapter.toJson(writer, value.webLinks)
    writer.name("hours")
    hoursAdapter.toJson(writer, value.hours)
    writer.name("amenities")
    amenitiesAdapter.toJson(writer, value.amenities)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("dailySpecials")
    dailySpecialsAdapter.toJson(writer, value.dailySpecials)
    writer.endObject()
  }
}
