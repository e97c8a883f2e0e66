/*
 * Converts an object with one required featureId string to and from Amenity2. fromJson keeps the
 * last featureId seen and passes a missing one to missingField. toJson writes that single
 * name/value pair.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.CustomScalarAdapters
import xc.StringAdapter

object FeatureAdapter : Adapter<Amenity2> {
  val FIELDS = listOf("featureId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amenity2 {
    var featureId: String? = null
    while(true) {
      when (reader.selectName(FIELDS)) {
        0 -> featureId = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Runs after reading ends, so an object without featureId is reported here.
    if (featureId == null) missingField(reader, "featureId")
    return Amenity2(
      featureId,
    )
  }
  
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amenity2) {
    writer.name("featureId")
    StringAdapter.toJson(writer, customScalarAdapters, value.featureId)
  }
}
