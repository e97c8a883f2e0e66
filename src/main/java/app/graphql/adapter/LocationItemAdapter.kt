/*
 * Reads and writes SubmitOrderWithCreditCardData: a "__typename" string plus an order fragment
 * stored in the same JSON object. Writing appends CartAdapter's output after the typename. Reading
 * picks out the typename, rewinds, and lets CartAdapter.fromJson parse the whole object from its
 * start.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.SubmitOrderWithCreditCardData
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.CartAdapter
import app.ui.deals.ActionButton

object LocationItemAdapter : Adapter<SubmitOrderWithCreditCardData> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitOrderWithCreditCardData
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    CartAdapter.toJson(writer, customScalarAdapters, value.orderFragment)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): SubmitOrderWithCreditCardData {
    var typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          // Only "__typename" is looked for in this pass; the fragment's fields are left to
          // CartAdapter after the rewind.
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
          continue@loop
        }
      }
      break
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val orderFragment = CartAdapter.fromJson(reader, customScalarAdapters)

    // The typename check comes after the fragment is parsed, so an exception thrown by
    // CartAdapter.fromJson surfaces before a missing typename is reported.
    if (typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    } else {
      return SubmitOrderWithCreditCardData(typename, orderFragment)
    }
  }
}
