/*
 * Reads and writes the SignInWithGoogle payload. A loop takes __typename, then
 * AuthAdapter.readFrom reads the authentication fragment from the same object, and writing emits
 * __typename before AuthAdapter.writeTo. SignInWithGoogleAdapter applies this adapter to its
 * signInWithGoogle field.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.menu4.AuthAdapter
import app.graphql.SignInWithGoogle
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object SignInPayloadAdapter : a_2<SignInWithGoogle> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SignInWithGoogle {
        var _typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename = _typename
        // The fragment is read from the same object as __typename.
        val authenticationInformationFragment = reader.run {
            reader.F0()
            // This runs before the __typename null check in the constructor call, so x7_2.b is
            // reached only once the fragment has been read.
            AuthAdapter.readFrom(reader, customScalarAdapters)
        }

        return SignInWithGoogle(
            typename = typename ?: x7_2.b(reader, "__typename"),
            authenticationInformationFragment = authenticationInformationFragment
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SignInWithGoogle) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        AuthAdapter.writeTo(writer, customScalarAdapters, value.authenticationInformationFragment)
    }
}
