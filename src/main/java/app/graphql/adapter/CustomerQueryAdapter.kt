/*
 * Reads and writes CustomerQueryData, whose single customer field goes through CustomerAdapter3
 * wrapped by c_2.c(…, true) and c_2.b.
 */
package app.graphql.adapter

import app.graphql.Customer
import app.graphql.CustomerQueryData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object CustomerQueryAdapter : a_2<CustomerQueryData> {
  val responseNames: List<String> = listOf(
    "customer",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomerQueryData {
    var _customer: Customer? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // No check follows the loop, so if this branch never runs, _customer stays null.
        0 -> _customer = c_2.b(c_2.c(CustomerAdapter3, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return CustomerQueryData(
      customer = _customer
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomerQueryData
  ) {
    writer.O0("customer")
    // Mirrors the wrapper chain used in b, so both directions agree.
    c_2.b(c_2.c(CustomerAdapter3, true)).a(writer, customScalarAdapters, value.customer)
  }
}
