/*
 * Reads and writes a UserDeliveryAddress of seven string fields, each handled by c_2.h. Branch
 * numbers 0 to 6 in b match the positions of the names in RESPONSE_NAMES, and a writes the fields
 * in that same order. Every field is nullable and none is checked, so a response missing any key
 * still builds an address with null in that field. UserDeliveryAddressesAdapter in this document
 * uses it for each list entry.
 */
package app.graphql.adapter

import app.graphql.UserDeliveryAddress
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object DeliveryAddressFieldsAdapter : a_2<UserDeliveryAddress> {
  /**
   * Order matters here. For example, index 3 is city because "city" is fourth in this list, so
   * adding or moving a name requires changing the when branches in b to match.
   */
  val RESPONSE_NAMES = listOf("id", "streetAddress", "building", "city", "zipCode",
      "specialInstructions", "phoneNumber")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UserDeliveryAddress {
    var id: String? = null
    var streetAddress: String? = null
    var building: String? = null
    var city: String? = null
    var zipCode: String? = null
    var specialInstructions: String? = null
    var phoneNumber: String? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> id = c_2.h.b(reader, customScalarAdapters)
        1 -> streetAddress = c_2.h.b(reader, customScalarAdapters)
        2 -> building = c_2.h.b(reader, customScalarAdapters)
        3 -> city = c_2.h.b(reader, customScalarAdapters)
        4 -> zipCode = c_2.h.b(reader, customScalarAdapters)
        5 -> specialInstructions = c_2.h.b(reader, customScalarAdapters)
        6 -> phoneNumber = c_2.h.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are positional, so their order must match the UserDeliveryAddress constructor.
    // Swapping two would silently move values between fields that share the String type.
    return UserDeliveryAddress(id, streetAddress, building, city, zipCode, specialInstructions,
        phoneNumber)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: UserDeliveryAddress) {
    writer.O0("id")
    c_2.h.a(writer, customScalarAdapters, value.id)
    writer.O0("streetAddress")
    c_2.h.a(writer, customScalarAdapters, value.streetAddress)
    writer.O0("building")
    c_2.h.a(writer, customScalarAdapters, value.building)
    writer.O0("city")
    c_2.h.a(writer, customScalarAdapters, value.city)
    writer.O0("zipCode")
    c_2.h.a(writer, customScalarAdapters, value.zipCode)
    writer.O0("specialInstructions")
    c_2.h.a(writer, customScalarAdapters, value.specialInstructions)
    writer.O0("phoneNumber")
    c_2.h.a(writer, customScalarAdapters, value.phoneNumber)
  }
}
