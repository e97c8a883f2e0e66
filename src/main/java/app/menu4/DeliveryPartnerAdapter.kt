/*
 * Converts a WebLink to and from a JSON object with the fields description, isDeliveryPartner and
 * url. read loops over keys, keeping the last value seen for each name, and afterwards throws if
 * any of the three is still null. write emits the three names in a fixed order and uses
 * writeBooleanField for the boolean, so that call also emits the name of the url field that
 * follows it.
 */
package app.menu4

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.collections.CollectionUtils
import app.graphql.writeBooleanField
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object DeliveryPartnerAdapter : Adapter<WebLink> {
  /**
   * selectName returns an index into this list, and read's when branches depend on it: 0 is
   * description, 1 is isDeliveryPartner and 2 is url.
   */
  val RESPONSE_NAMES = CollectionUtils.asList(arrayOf("description",
      "isDeliveryPartner",
      "url"))

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebLink {
    var description: String? = null
    var isDeliveryPartner: Boolean? = null
    var url: String? = null
    while (true) {
      // Any index other than 0 to 2 ends the loop; a key that appears twice overwrites the earlier
      // value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = Adapters.StringAdapter.read(reader, customScalarAdapters)
        1 -> isDeliveryPartner = Adapters.BooleanAdapter.read(reader, customScalarAdapters)
        2 -> url = Adapters.StringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required: missingField is given the absent name, and the
    // NullPointerException stops the read if missingField returns normally.
    if (description == null) {
      ActionButton.missingField(reader, "description")
      throw NullPointerException()
    }

    if (isDeliveryPartner == null) {
      ActionButton.missingField(reader, "isDeliveryPartner")
      throw NullPointerException()
    }

    if (url == null) {
      ActionButton.missingField(reader, "url")
      throw NullPointerException()
    }

    return WebLink(
      description = description,
      isDeliveryPartner = isDeliveryPartner,
      url = url
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebLink) {
    writer.writeName("description")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.description)
    writer.writeName("isDeliveryPartner")
    // Writes the boolean value, then the name of the next field.
    writeBooleanField(value.isDeliveryPartner, Adapters.BooleanAdapter, writer, customScalarAdapters,
        "url")
    // writeBooleanField has already written url's name, so only its value follows here.
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.url)
  }
}
