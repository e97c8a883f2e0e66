/*
 * Reads and writes UserDeliveryAddressesData, a single list field whose entries are each handled
 * by DeliveryAddressFieldsAdapter inside a chain of c_2 wrappers.
 */
package app.graphql.adapter

import app.graphql.UserDeliveryAddressesData
import app.graphql.UserDeliveryAddress
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object UserDeliveryAddressesAdapter : a_2<UserDeliveryAddressesData> {
  val RESPONSE_NAMES = listOf("userDeliveryAddresses")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UserDeliveryAddressesData {
    var userDeliveryAddresses: List<UserDeliveryAddress?>? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        // Only index 0 is handled, and any other result ends the loop. An absent key leaves the
        // list null.
        0 -> userDeliveryAddresses = c_2.b(c_2.a(c_2.b(c_2.c(DeliveryAddressFieldsAdapter, false)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return UserDeliveryAddressesData(userDeliveryAddresses)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: UserDeliveryAddressesData) {
    writer.O0("userDeliveryAddresses")
    // The wrapper chain here repeats the one in b, so both must be edited together.
    c_2.b(c_2.a(c_2.b(c_2.c(DeliveryAddressFieldsAdapter, false)))).a(writer, customScalarAdapters, value.userDeliveryAddresses)
  }
}
