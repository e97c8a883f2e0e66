/*
 * Converts SignInWithFacebook to and from JSON as a __typename field followed by its
 * authenticationInformationFragment. Both directions pass the fragment to AuthAdapter: writeTo on
 * output and readFrom on input.
 */
package app.graphql.adapter

import app.graphql.SignInWithFacebook
import app.menu4.AuthAdapter
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object TypedFragmentAdapter : a_2<SignInWithFacebook> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SignInWithFacebook) {
        writer.O0("__typename")
        // The property is named typeName here, not typename as in the sibling adapters, but the
        // JSON key is still __typename.
        c_2.a.a(writer, customScalarAdapters, value.typeName)

        AuthAdapter.writeTo(
            writer, customScalarAdapters, value.authenticationInformationFragment)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SignInWithFacebook {
        var typeName: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typeName = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // reader.F0() comes after the typename loop and before AuthAdapter.readFrom, which
        // continues on the same reader.
        reader.F0()
        val authenticationInformationFragment = AuthAdapter.readFrom(reader, customScalarAdapters)

        // A missing __typename goes to ActionButton.missingField.
        return SignInWithFacebook(
                typeName = typeName ?: ActionButton.missingField(reader, "__typename"),
                authenticationInformationFragment = authenticationInformationFragment
        )
    }
}
