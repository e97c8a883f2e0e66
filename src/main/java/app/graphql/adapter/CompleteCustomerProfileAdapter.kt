/*
 * Reads and writes CompleteCustomerProfileData, whose one field, completeCustomerProfile, is
 * delegated to CustomerProfileAdapter inside a c_2 wrapper. The value goes to the constructor as
 * read, so a response without the key yields null there rather than a required-field check.
 */
package app.graphql.adapter

import app.graphql.CompleteCustomerProfileData
import app.graphql.CompleteCustomerProfileField
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object CompleteCustomerProfileAdapter : a_2<CompleteCustomerProfileData> {
  val RESPONSE_NAMES = listOf("completeCustomerProfile")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CompleteCustomerProfileData {
    var completeCustomerProfile: CompleteCustomerProfileField? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> completeCustomerProfile = c_2.b(c_2.c(CustomerProfileAdapter, true)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CompleteCustomerProfileData(completeCustomerProfile)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters,
      value: CompleteCustomerProfileData) {
    writer.O0("completeCustomerProfile")
    // Uses the same wrapper chain as branch 0 in b, which keeps read and write consistent.
    c_2.b(c_2.c(CustomerProfileAdapter, true)).a(writer, customScalarAdapters,
        value.completeCustomerProfile)
  }
}
