/*
 * Maps the JSON object holding "createRedemption" to and from ItemQuantityData, handing the nested
 * object to RedemptionAdapter.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.CreateRedemption
import app.graphql.ItemQuantityData
import app.json.JsonReader
import app.json.JsonWriter

object CreateRedemptionAdapter : Adapter<ItemQuantityData> {
  val RESPONSE_NAMES = listOf("createRedemption")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemQuantityData
  ) {
    writer.name("createRedemption")
    // Because of the nullable wrapper, a null createRedemption is written as a JSON null under its
    // name.
    Adapters.nullable(Adapters.obj(RedemptionAdapter, false)).toJson(writer, customScalarAdapters, value.createRedemption)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ItemQuantityData {
    // Remains null if "createRedemption" never appears; if the name repeats, the last value read
    // wins.
    var createRedemption: CreateRedemption? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          createRedemption = Adapters.nullable(Adapters.obj(RedemptionAdapter, false)).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = ItemQuantityData(createRedemption)

    return builder
  }
}
