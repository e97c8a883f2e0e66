/*
 * Converts the JSON object holding an optional "id" string to and from EligibleRedeemableDto.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.EligibleRedeemableDto
import app.json.JsonReader
import app.json.JsonWriter

object RedeemableIdAdapter : Adapter<EligibleRedeemableDto> {
  val RESPONSE_NAMES = listOf("id")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EligibleRedeemableDto
  ) {
    writer.name("id")
    // A null id is still written, as a JSON null under "id".
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): EligibleRedeemableDto {
    // Starts null, so an object without "id", or with "id": null, gives a DTO whose id is null; a
    // repeated "id" keeps the last value.
    var id: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = EligibleRedeemableDto(id)

    return builder
  }
}
