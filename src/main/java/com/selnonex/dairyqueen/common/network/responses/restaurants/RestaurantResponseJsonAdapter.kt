/*
 * Converts RestaurantResponse to and from a JSON object with 26 known keys. fromJson walks the
 * object once, sends each matched key to a delegate adapter chosen by the value's type and
 * nullability, and keeps the results in local variables. After endObject it calls the constructor
 * with every property named, throwing for any required property that never arrived. Nested flags,
 * lists and minisite values are parsed by adapters from the same Moshi instance, including
 * MiniSite, which RestaurantResponse_MiniSiteJsonAdapter handles. toJson writes all 26 keys in
 * options order.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.selnonex.dairyqueen.common.network.responses.olo.OloMetaDataResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RestaurantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantResponse>() {
  /**
   * selectName returns a key's index in this list, and branches 0 to 25 below rely on this exact
   * order. Inserting a key means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "restaurantId", "locationId",
      "name", "address1", "address2", "address3", "address4", "city", "stateProvince", "postalCode",
      "country", "latitude", "longitude", "phone", "conceptType", "utcOffset", "advanceOrderDays",
      "availabilityMessage", "googleStaticMapUrl", "storeNo", "flags", "supportedTimeModes",
      "labels", "storeHours", "minisite")

  /**
   * Shared by every required String property (id, city, stateProvince, postalCode, country). The
   * "id" argument only names the field for Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by all optional String properties, so both a JSON null and an absent key leave them
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "restaurantId")

  /**
   * Requested for the primitive float type and used for latitude and longitude, both of which are
   * required.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * Uses the boxed Int type, so utcOffset and advanceOrderDays accept JSON null.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "utcOffset")

  /**
   * flags is the only required nested object; minisite, by contrast, is read without a null check.
   */
  private val flagsAdapter: JsonAdapter<RestaurantResponse.RestaurantFlags> =
      moshi.adapter(RestaurantResponse.RestaurantFlags::class.java, emptySet(), "flags")

  /**
   * Both the list and its elements are typed nullable, so a null list or null entries pass through
   * unchecked.
   */
  private val stringListAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "supportedTimeModes")

  private val metaDataListAdapter: JsonAdapter<List<OloMetaDataResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OloMetaDataResponse::class.java),
      emptySet(), "labels")

  /**
   * The element type is nested in MiniSite and is the same one
   * RestaurantResponse_MiniSiteJsonAdapter uses for hours, so top-level storeHours and
   * minisite.hours are parsed by adapters for the same type.
   */
  private val hoursListAdapter: JsonAdapter<List<RestaurantResponse.MiniSite.RestaurantHoursResponse?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RestaurantResponse.MiniSite.RestaurantHoursResponse::class.java), emptySet(), "storeHours")

  private val miniSiteAdapter: JsonAdapter<RestaurantResponse.MiniSite> =
      moshi.adapter(RestaurantResponse.MiniSite::class.java, emptySet(), "minisite")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RestaurantResponse").append(')') }

  /**
   * Each local starts null, so for an optional key null means either absent or explicitly null.
   * Required keys use a two-stage check: unexpectedNull inside the loop and missingProperty after
   * it.
   */
  public override fun fromJson(reader: JsonReader): RestaurantResponse {
    var id: String? = null
    var restaurantId: String? = null
    var locationId: String? = null
    var name: String? = null
    var address1: String? = null
    var address2: String? = null
    var address3: String? = null
    var address4: String? = null
    var city: String? = null
    var stateProvince: String? = null
    var postalCode: String? = null
    var country: String? = null
    var latitude: Float? = null
    var longitude: Float? = null
    var phone: String? = null
    var conceptType: String? = null
    var utcOffset: Int? = null
    var advanceOrderDays: Int? = null
    var availabilityMessage: String? = null
    var googleStaticMapUrl: String? = null
    var storeNo: String? = null
    var flags: RestaurantResponse.RestaurantFlags? = null
    var supportedTimeModes: List<String?>? = null
    var labels: List<OloMetaDataResponse?>? = null
    var storeHours: List<RestaurantResponse.MiniSite.RestaurantHoursResponse?>? = null
    var minisite: RestaurantResponse.MiniSite? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id is required, so a null read here throws, with the reader's JSON path in the error.
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        // The optional strings from here through address4 store whatever is read, null included.
        1 -> {
          // restaurantId
          restaurantId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // locationId
          locationId = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // name
          name = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          // address1
          address1 = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          // address2
          address2 = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          // address3
          address3 = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          // address4
          address4 = nullableStringAdapter.fromJson(reader)
        }
        // city, stateProvince, postalCode and country are required in the same way as id.
        8 -> {
          // city
          city = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("city", "city", reader)
        }
        9 -> {
          // stateProvince
          stateProvince = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("stateProvince", "stateProvince", reader)
        }
        10 -> {
          // postalCode
          postalCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("postalCode", "postalCode", reader)
        }
        11 -> {
          // country
          country = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("country", "country", reader)
        }
        // Coordinates are read as Float, and a null result is rejected here.
        12 -> {
          // latitude
          latitude = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("latitude", "latitude", reader)
        }
        13 -> {
          // longitude
          longitude = floatAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("longitude", "longitude", reader)
        }
        14 -> {
          // phone
          phone = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          // conceptType
          conceptType = nullableStringAdapter.fromJson(reader)
        }
        // Any integer, null included, is kept as it is; no range check is made on the offset or
        // the day count.
        16 -> {
          // utcOffset
          utcOffset = integerAdapter.fromJson(reader)
        }
        17 -> {
          // advanceOrderDays
          advanceOrderDays = integerAdapter.fromJson(reader)
        }
        18 -> {
          // availabilityMessage
          availabilityMessage = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          // googleStaticMapUrl
          googleStaticMapUrl = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          // storeNo
          storeNo = nullableStringAdapter.fromJson(reader)
        }
        // A null flags value fails at once instead of waiting for the constructor call.
        21 -> {
          // flags
          flags = flagsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("flags", "flags", reader)
        }
        // A repeated supportedTimeModes key replaces the earlier list rather than merging with it;
        // the same last-wins rule holds for every branch.
        22 -> {
          // supportedTimeModes
          supportedTimeModes = stringListAdapter.fromJson(reader)
        }
        23 -> {
          // labels
          labels = metaDataListAdapter.fromJson(reader)
        }
        24 -> {
          // storeHours
          storeHours = hoursListAdapter.fromJson(reader)
        }
        // Stored without a null check, so "minisite": null yields a RestaurantResponse whose
        // minisite is null.
        25 -> {
          // minisite
          minisite = miniSiteAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the value of an unrecognised key, including any nested array or object, so
          // the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Must run before construction, so missing-key errors are thrown only after the whole object
    // has been read.
    reader.endObject()
    // Every parameter is passed by name, so no defaults mask or reflective constructor is needed.
    // For example, an object lacking only "flags" throws missingProperty for flags.
    return RestaurantResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        restaurantId = restaurantId,
        locationId = locationId,
        name = name,
        address1 = address1,
        address2 = address2,
        address3 = address3,
        address4 = address4,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        stateProvince = stateProvince ?: throw Util.missingProperty("stateProvince",
            "stateProvince", reader),
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        phone = phone,
        conceptType = conceptType,
        utcOffset = utcOffset,
        advanceOrderDays = advanceOrderDays,
        availabilityMessage = availabilityMessage,
        googleStaticMapUrl = googleStaticMapUrl,
        storeNo = storeNo,
        flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
        supportedTimeModes = supportedTimeModes,
        labels = labels,
        storeHours = storeHours,
        minisite = minisite
    )
  }

  /**
   * A null value throws. Every one of the 26 keys is always named, and null properties are handed
   * to their delegate adapters.
   */
  public override fun toJson(writer: JsonWriter, value: RestaurantResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, so the field order of the output is fixed.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("restaurantId")
    nullableStringAdapter.toJson(writer, value.restaurantId)
    writer.name("locationId")
    nullableStringAdapter.toJson(writer, value.locationId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value.address2)
    writer.name("address3")
    nullableStringAdapter.toJson(writer, value.address3)
    writer.name("address4")
    nullableStringAdapter.toJson(writer, value.address4)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("stateProvince")
    stringAdapter.toJson(writer, value.stateProvince)
    writer.name("postalCode")
    stringAdapter.toJson(writer, value.postalCode)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("latitude")
    floatAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    floatAdapter.toJson(writer, value.longitude)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("conceptType")
    nullableStringAdapter.toJson(writer, value.conceptType)
    writer.name("utcOffset")
    integerAdapter.toJson(writer, value.utcOffset)
    writer.name("advanceOrderDays")
    integerAdapter.toJson(writer, value.advanceOrderDays)
    writer.name("availabilityMessage")
    nullableStringAdapter.toJson(writer, value.availabilityMessage)
    writer.name("googleStaticMapUrl")
    nullableStringAdapter.toJson(writer, value.googleStaticMapUrl)
    writer.name("storeNo")
    nullableStringAdapter.toJson(writer, value.storeNo)
    writer.name("flags")
    flagsAdapter.toJson(writer, value.flags)
    writer.name("supportedTimeModes")
    stringListAdapter.toJson(writer, value.supportedTimeModes)
    writer.name("labels")
    metaDataListAdapter.toJson(writer, value.labels)
    writer.name("storeHours")
    hoursListAdapter.toJson(writer, value.storeHours)
    writer.name("minisite")
    miniSiteAdapter.toJson(writer, value.minisite)
    writer.endObject()
  }
}
