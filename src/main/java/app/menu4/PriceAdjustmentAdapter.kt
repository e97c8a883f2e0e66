/*
 * Converts a fee JSON object to DisplayedFee and back. Reading collects description, amount and an
 * optional displayTextOverride in any order until E0 returns a value outside 0 to 2. It then
 * insists on the first two, and writing emits all three in list order.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object PriceAdjustmentAdapter : a_2<DisplayedFee> {
  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): DisplayedFee
      {
    var _description: String? = null
    var _amount: Float? = null
    var _displayTextOverride: String? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> _description = c_2.a.b(reader, customScalarAdapters)
        // amount is read through c_2.d and stored as a Float.
        1 -> _amount = c_2.d.b(reader, customScalarAdapters)
        2 -> _displayTextOverride = c_2.h.b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // description is checked before amount, so when both are missing only description is reported
    // to x7_2.b.
    val description = _description
    if (description == null) {
      x7_2.b(reader, "description")
      throw NullPointerException()
    }
    val amount = _amount
    if (amount == null) {
      x7_2.b(reader, "amount")
      throw NullPointerException()
    }
    return DisplayedFee(
        description = description,
        amount = amount,
        displayTextOverride = _displayTextOverride
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayedFee
  )
      {
    writer.O0("description")
    c_2.a.a(writer, customScalarAdapters, value.description)
    writer.O0("amount")
    c_2.d.a(writer, customScalarAdapters, value.amount)
    // The override is written even when null, so the key is always present in the output.
    writer.O0("displayTextOverride")
    c_2.h.a(writer, customScalarAdapters,
        value.displayTextOverride)
  }

  private val RESPONSE_NAMES: List<String> = listOf("description", "amount", "displayTextOverride")
}
