/*
 * Reads and writes SubmitOrderWithGiftCardOrSplitPayment, a typename plus an order fragment that
 * shares the same JSON object. CartAdapter handles the fragment both ways: on write its output
 * follows "__typename", and on read it parses the object again after the reader is rewound.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.SubmitOrderWithGiftCardOrSplitPayment
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.CartAdapter
import app.ui.deals.ActionButton

object ChoiceAdapter : Adapter<SubmitOrderWithGiftCardOrSplitPayment> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitOrderWithGiftCardOrSplitPayment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No writer.name comes before this call, so the fragment's output goes straight into the
    // object that already holds "__typename".
    CartAdapter.toJson(writer, customScalarAdapters, value.orderFragment)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SubmitOrderWithGiftCardOrSplitPayment {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
          continue@loop
        }
      }
      break
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val orderFragment = CartAdapter.fromJson(reader, customScalarAdapters)

    // A missing typename is reported through ActionButton.missingField and then
    // NullPointerException is thrown, after the fragment was already read.
    if (typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    } else {
      return SubmitOrderWithGiftCardOrSplitPayment(typename, orderFragment)
    }
  }
}
