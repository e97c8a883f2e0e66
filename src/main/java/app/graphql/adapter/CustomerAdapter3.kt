/*
 * Builds a Customer from __typename plus a CustomerFragment that UserProfileAdapter reads from the
 * same object, and writes them back in that order. The fragment read follows F0 and comes before
 * the __typename check.
 */
package app.graphql.adapter

import app.graphql.Customer
import app.menu4.CustomerFragment
import app.menu4.UserProfileAdapter
import app.validation.FieldChecks
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object CustomerAdapter3 : a_2<Customer> {
  val responseNames: List<String> = listOf(
    "__typename",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Customer {
    var __typename: String? = null
    var _customerFragment: CustomerFragment? = null
    while (true) {
      when (reader.E0(responseNames)) {
        0 -> __typename = c_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.F0()
    // The fragment stays nullable: whatever readUserProfile returns, including null, is passed to
    // Customer unchanged.
    _customerFragment = UserProfileAdapter.readUserProfile(reader, customScalarAdapters)
    if (__typename == null) {
      FieldChecks.missingField(reader, "__typename")
    }
    return Customer(
      __typename = __typename!!,
      customerFragment = _customerFragment
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Customer
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.__typename)
    // The profile fields follow __typename directly, with no O0 call for them in this method.
    UserProfileAdapter.writeUserProfile(writer, customScalarAdapters, value.customerFragment)
  }
}
