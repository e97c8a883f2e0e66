/*
 * Reads and writes a Discount made of a required description string and a required Float amount,
 * using a scan-then-check loop like the other readers here.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [Discount]
 */
object PriceAdapter : a_2<Discount> {
  val fieldNames: List<String> = listOf("description", "amount")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Discount {
    var description: String? = null
    var amount: Float? = null

    loop@ while (true) {
      when (reader.E0(fieldNames)) {
        0 -> description = c_2.a.b(reader, customScalarAdapters)
        // amount lands in a Float? local, so it is decoded through a different c_2 member than the
        // description string.
        1 -> amount = c_2.d.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    if (description == null) ActionButton.missingField(reader, "description")
    // A Discount is built only when both fields arrived; a null one goes to missingField, and the
    // !! below throws if that call returns.
    if (amount == null) ActionButton.missingField(reader, "amount")

    return Discount(
        description = description!!,
        amount = amount!!
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Discount
  ) {
    writer.O0("description")
    c_2.a.a(writer, customScalarAdapters, value.description)
    writer.O0("amount")
    c_2.d.a(writer, customScalarAdapters, value.amount)
  }
}
