/*
 * Maps the JSON object holding "submitOrderWithGiftCardOrSplitPayment" to and from AnswerData,
 * handing the nested object to ChoiceAdapter.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.AnswerData
import app.graphql.SubmitOrderWithGiftCardOrSplitPayment
import app.json.JsonReader
import app.json.JsonWriter

object SubmitOrderAdapter : Adapter<AnswerData> {
  val RESPONSE_NAMES = listOf("submitOrderWithGiftCardOrSplitPayment")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnswerData
  ) {
    writer.name("submitOrderWithGiftCardOrSplitPayment")
    // ChoiceAdapter is wrapped with the flag true, and ChoiceAdapter.fromJson rewinds the reader
    // to read its fragment; fromJson below passes the same flag.
    Adapters.nullable(Adapters.obj(ChoiceAdapter, true)).toJson(writer, customScalarAdapters, value.submitOrderWithGiftCardOrSplitPayment)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AnswerData {
    // Stays null when the field is absent or null.
    var submitOrderWithGiftCardOrSplitPayment: SubmitOrderWithGiftCardOrSplitPayment? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          submitOrderWithGiftCardOrSplitPayment = Adapters.nullable(Adapters.obj(ChoiceAdapter, true)).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = AnswerData(submitOrderWithGiftCardOrSplitPayment)

    return builder
  }
}
