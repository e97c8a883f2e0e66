/*
 * Converts an AddressFormatter to and from a lone "phoneNumber" field, using c_2.h in both
 * directions rather than the c_2.a used for required fields.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object PhoneNumberAdapter : a_2<AddressFormatter> {
  private val fieldNames = listOf("phoneNumber")

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressFormatter,
  ) {
    writer.O0("phoneNumber")
    c_2.h.a(writer, customScalarAdapters, value.phoneNumber)
  }

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      AddressFormatter {
    var phoneNumber: String? = null
    while (true) {
      when (reader.E0(fieldNames)) {
        0 -> phoneNumber = c_2.h.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // No null check follows the loop, so a missing "phoneNumber" stays null in the built
    // AddressFormatter.
    return AddressFormatter(
      phoneNumber = phoneNumber,
    )
  }
}
