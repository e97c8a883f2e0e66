/*
 * Reads and writes CustomerData2 through its single customer field, delegating the nested value to
 * OrderHistoryAdapter wrapped by c_2 calls.
 */
package app.graphql.adapter

import app.graphql.Customer2
import app.graphql.CustomerData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object CustomerFieldAdapter : a_2<CustomerData2> {
  val RESPONSE_NAMES = listOf("customer")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CustomerData2 {
    var customer: Customer2? = null
    // The loop ends on any result other than 0. If the key never appears, customer is null in the
    // returned CustomerData2.
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> customer =
            c_2.b(c_2.c(OrderHistoryAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return CustomerData2(customer)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CustomerData2) {
    writer.O0("customer")
    c_2.b(c_2.c(OrderHistoryAdapter, false)).a(writer, customScalarAdapters, value.customer)
  }
}
