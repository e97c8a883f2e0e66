/*
 * Converts a billing-method JSON object to AvailableBillingMethod and back. Only type is required;
 * id, name and accounts may stay null. The type string is matched against PaymentAccountType
 * entries by rawValue, and accounts go through PaymentMethodAdapter inside c_2 wrappers. The read
 * helper at the end forwards to BillingMethodsAdapter.read_, not to this object's b.
 */
package app.menu4

import app.cart.input.PaymentAccountType
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

public object PaymentAccountAdapter : a_2<AvailableBillingMethod> {
  public override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      AvailableBillingMethod {
    var _id: String? = null
    var _name: String? = null
    var _type: PaymentAccountType? = null
    var _accounts: List<PaymentAccount?>? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> _id = c_2.h.b(reader, customScalarAdapters)
        1 -> _name = c_2.h.b(reader, customScalarAdapters)
        2 -> {
          // The !! makes a JSON null here throw at once, before any type lookup.
          val __typeRawValue = reader.nextString()!!
          // Raw values that match no known type map to UNKNOWN__
          _type = PaymentAccountType.entries.find { it.rawValue == __typeRawValue }
              ?: PaymentAccountType.UNKNOWN__
        }
        3 -> _accounts = c_2.b(c_2.a(c_2.b(c_2.c(PaymentMethodAdapter,
            false)))).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A type that was present but unrecognised is already UNKNOWN__, so this check fails only when
    // the type field never appeared.
    val type = _type
    if (type == null) {
      x7_2.b(reader, "type")
      throw NullPointerException()
    }
    return AvailableBillingMethod(
      id = _id,
      name = _name,
      type = type,
      accounts = _accounts
    )
  }

  public override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: AvailableBillingMethod
  ) {
    writer.O0("id")
    c_2.h.a(writer, customScalarAdapters, value.id)
    writer.O0("name")
    c_2.h.a(writer, customScalarAdapters, value.name)
    writer.O0("type")
    // The enum's rawValue is written, so an input string mapped to UNKNOWN__ comes back out as
    // UNKNOWN__'s own rawValue, not the original text.
    writer.H(value.type.rawValue)
    writer.O0("accounts")
    c_2.b(c_2.a(c_2.b(c_2.c(PaymentMethodAdapter,
        false)))).a(writer, customScalarAdapters, value.accounts)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "type",
      "accounts")

  /** Reads the billing methods of a cart (the fragment's one field) from the current object. */
  fun read(reader: app.json.JsonReader, customScalarAdapters: CustomScalarAdapters): StatusValue =
      BillingMethodsAdapter.read_(reader, customScalarAdapters)
}
