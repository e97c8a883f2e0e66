/*
 * Reads and writes a CompleteCustomerProfileField: a __typename string plus a customer fragment
 * handled by UserProfileAdapter. Reading collects the typename first and then passes the same
 * reader to UserProfileAdapter.fromInlineJson. Writing emits __typename and then calls
 * UserProfileAdapter.toInlineJson with the same writer. CompleteCustomerProfileAdapter in this
 * document nests it.
 */
package app.graphql.adapter

import app.graphql.CompleteCustomerProfileField
import app.menu4.UserProfileAdapter
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object CustomerProfileAdapter : a_2<CompleteCustomerProfileField> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CompleteCustomerProfileField {
    var typename: String? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Resets the reader so the fragment adapter reads the same object
    reader.F0()
    val customerFragment = UserProfileAdapter.fromInlineJson(reader, customScalarAdapters)
    // A null typename is not stored. Instead, ActionButton.missingField is called with the field
    // name and its result is used.
    return CompleteCustomerProfileField(
      typename = typename ?: ActionButton.missingField(reader, "__typename"),
      customerFragment = customerFragment
    )
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CompleteCustomerProfileField) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)
    UserProfileAdapter.toInlineJson(writer, customScalarAdapters, value.customerFragment)
  }
}
