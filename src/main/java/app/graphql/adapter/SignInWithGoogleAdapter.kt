/*
 * Converts SignInWithGoogleResult to and from the reader and writer types, delegating its
 * signInWithGoogle field to SignInPayloadAdapter wrapped through c_2 with the flag true.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.SignInWithGoogle
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.SignInWithGoogleResult
import xc.a_2
import xc.c_2

object SignInWithGoogleAdapter : a_2<SignInWithGoogleResult> {
    val RESPONSE_NAMES = listOf(
        "signInWithGoogle",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SignInWithGoogleResult {
        var _signInWithGoogle: SignInWithGoogle? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // An absent signInWithGoogle field leaves the result holding null, and then the
                // payload adapter and its typename check are never invoked.
                0 -> _signInWithGoogle = c_2.b(c_2.c(SignInPayloadAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return SignInWithGoogleResult(_signInWithGoogle)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SignInWithGoogleResult) {
        writer.O0("signInWithGoogle")
        c_2.b(c_2.c(SignInPayloadAdapter, true)).a(writer, customScalarAdapters, value.signInWithGoogle)
    }
}
