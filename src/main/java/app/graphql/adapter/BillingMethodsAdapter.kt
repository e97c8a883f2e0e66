/*
 * Reads and writes FetchCart, whose JSON object carries "__typename" alongside the fields of a
 * billing-methods fragment. Reading takes the typename in one pass, rewinds, and lets
 * PaymentAccountAdapter.read parse the same object again; writing puts the fragment's list into
 * the same object right after the typename.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.FetchCart
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.AvailableBillingMethodAdapter
import app.menu4.PaymentAccountAdapter
import app.ui.deals.ActionButton

object BillingMethodsAdapter : Adapter<FetchCart> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchCart
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // The list comes from the nested fragment value, but its name is written into this object, not
    // into a child object.
    val availableBillingMethods = value.availableBillingMethods
    writer.name("availableBillingMethods")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(AvailableBillingMethodAdapter, false)))).toJson(writer,
        customScalarAdapters, availableBillingMethods.availableBillingMethods)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FetchCart {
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
    val availableBillingMethods =
      PaymentAccountAdapter.read(reader, customScalarAdapters)

    // Reaching here without a "__typename" reports the missing field through
    // ActionButton.missingField and then throws, so no FetchCart is built with a null typename.
    if (typename == null) {
      ActionButton.missingField(reader, "__typename")
      throw NullPointerException()
    } else {
      return FetchCart(typename, availableBillingMethods)
    }
  }
}
