/*
 * Converts between JSON objects and DashboardPromoResponse.PromoResponse using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed name table and hands the value to
 * one of four delegate adapters taken from the shared Moshi instance. It collects the results in
 * locals and builds the object only after the closing brace. Only promotionType is required, and
 * every other property stays null when its key is absent. toJson writes the same eighteen
 * properties back in table order through the same delegates.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DashboardPromoResponse_PromoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DashboardPromoResponse.PromoResponse>() {
  /**
   * The position of each name is the index that selectName returns below, so 0 is identifier and
   * 17 is secondaryPromoContent. Inserting or reordering a name here shifts every branch in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "widgetTitle",
      "promotionType", "promoHeadline", "promoDescription", "promoAccessoryText", "promoImage",
      "buttonText", "backgroundColorHex", "productId", "dealId", "webLinkUrl", "categoryId", "tab",
      "visibility", "secondaryPromoButtonText", "relatedSecondaryPromoContent",
      "secondaryPromoContent")

  /**
   * One String adapter serves all fourteen string properties, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "identifier")

  /**
   * promotionType is the only property whose value is checked for null on read.
   */
  private val promotionTypeAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "promotionType")

  private val promoImageAdapter: JsonAdapter<CmsImageResponse?> =
      moshi.adapter(CmsImageResponse::class.java, emptySet(), "promoImage")

  /**
   * Used for both relatedSecondaryPromoContent and secondaryPromoContent, since both hold lists of
   * SecondaryPromoResponse.
   */
  private val relatedSecondaryPromoContentAdapter: JsonAdapter<List<DashboardPromoResponse.SecondaryPromoResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DashboardPromoResponse.SecondaryPromoResponse::class.java), emptySet(),
      "relatedSecondaryPromoContent")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): DashboardPromoResponse.PromoResponse {
    // Every property starts null, so a key missing from the JSON leaves it null. A key that
    // appears twice is assigned twice, so the last occurrence wins.
    var identifier: String? = null
    var widgetTitle: String? = null
    var promotionType: List<String>? = null
    var promoHeadline: String? = null
    var promoDescription: String? = null
    var promoAccessoryText: String? = null
    var promoImage: CmsImageResponse? = null
    var buttonText: String? = null
    var backgroundColorHex: String? = null
    var productId: String? = null
    var dealId: String? = null
    var webLinkUrl: String? = null
    var categoryId: String? = null
    var tab: String? = null
    var visibility: String? = null
    var secondaryPromoButtonText: String? = null
    var relatedSecondaryPromoContent: List<DashboardPromoResponse.SecondaryPromoResponse>? = null
    var secondaryPromoContent: List<DashboardPromoResponse.SecondaryPromoResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // When a name matches, selectName consumes it and returns its index. When nothing matches,
      // it returns -1 and leaves the name unread, which is why that branch calls skipName before
      // skipValue.
      when (reader.selectName(options)) {
        0 -> identifier = stringAdapter.fromJson(reader)

        1 -> widgetTitle = stringAdapter.fromJson(reader)

        // An explicit JSON null here throws a JsonDataException at once.
        2 -> promotionType = promotionTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("promotionType", "promotionType", reader)

        3 -> promoHeadline = stringAdapter.fromJson(reader)

        4 -> promoDescription = stringAdapter.fromJson(reader)

        5 -> promoAccessoryText = stringAdapter.fromJson(reader)

        6 -> promoImage = promoImageAdapter.fromJson(reader)

        7 -> buttonText = stringAdapter.fromJson(reader)

        8 -> backgroundColorHex = stringAdapter.fromJson(reader)

        9 -> productId = stringAdapter.fromJson(reader)

        10 -> dealId = stringAdapter.fromJson(reader)

        11 -> webLinkUrl = stringAdapter.fromJson(reader)

        12 -> categoryId = stringAdapter.fromJson(reader)

        13 -> tab = stringAdapter.fromJson(reader)

        14 -> visibility = stringAdapter.fromJson(reader)

        15 -> secondaryPromoButtonText = stringAdapter.fromJson(reader)

        16 -> relatedSecondaryPromoContent = relatedSecondaryPromoContentAdapter.fromJson(reader)

        17 -> secondaryPromoContent = relatedSecondaryPromoContentAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before returning leaves the reader positioned after this object,
    // for example at the next element when a list of promos is read.
    reader.endObject()
    // A promotionType key that never appeared reaches this point as null and raises
    // missingProperty, an error separate from the explicit-null one above. An empty array []
    // passes as an empty list.
    return DashboardPromoResponse.PromoResponse(
        identifier = identifier,
        widgetTitle = widgetTitle,
        promotionType = promotionType ?: throw Util.missingProperty("promotionType",
            "promotionType", reader),
        promoHeadline = promoHeadline,
        promoDescription = promoDescription,
        promoAccessoryText = promoAccessoryText,
        promoImage = promoImage,
        buttonText = buttonText,
        backgroundColorHex = backgroundColorHex,
        productId = productId,
        dealId = dealId,
        webLinkUrl = webLinkUrl,
        categoryId = categoryId,
        tab = tab,
        visibility = visibility,
        secondaryPromoButtonText = secondaryPromoButtonText,
        relatedSecondaryPromoContent = relatedSecondaryPromoContent,
        secondaryPromoContent = secondaryPromoContent
    )
  }

  /**
   * This adapter never writes a bare JSON null for the whole object, so a caller holding a
   * possibly null promo needs a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: DashboardPromoResponse.PromoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null. Whether those null pairs reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("widgetTitle")
    stringAdapter.toJson(writer, value_.widgetTitle)
    writer.name("promotionType")
    promotionTypeAdapter.toJson(writer, value_.promotionType)
    writer.name("promoHeadline")
    stringAdapter.toJson(writer, value_.promoHeadline)
    writer.name("promoDescription")
    stringAdapter.toJson(writer, value_.promoDescription)
    writer.name("promoAccessoryText")
    stringAdapter.toJson(writer, value_.promoAccessoryText)
    writer.name("promoImage")
    promoImageAdapter.toJson(writer, value_.promoImage)
    writer.name("buttonText")
    stringAdapter.toJson(writer, value_.buttonText)
    writer.name("backgroundColorHex")
    stringAdapter.toJson(writer, value_.backgroundColorHex)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("dealId")
    stringAdapter.toJson(writer, value_.dealId)
    writer.name("webLinkUrl")
    stringAdapter.toJson(writer, value_.webLinkUrl)
    writer.name("categoryId")
    stringAdapter.toJson(writer, value_.categoryId)
    writer.name("tab")
    stringAdapter.toJson(writer, value_.tab)
    writer.name("visibility")
    stringAdapter.toJson(writer, value_.visibility)
    writer.name("secondaryPromoButtonText")
    stringAdapter.toJson(writer, value_.secondaryPromoButtonText)
    writer.name("relatedSecondaryPromoContent")
    relatedSecondaryPromoContentAdapter.toJson(writer, value_.relatedSecondaryPromoContent)
    writer.name("secondaryPromoContent")
    relatedSecondaryPromoContentAdapter.toJson(writer, value_.secondaryPromoContent)
    writer.endObject()
  }

  /**
   * The capacity 58 is the exact length: 21 for "GeneratedJsonAdapter(", 36 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("DashboardPromoResponse.PromoResponse").append(')')
    }
}
