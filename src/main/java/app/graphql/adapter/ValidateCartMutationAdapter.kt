/*
 * Converts a KeyValueEntry to and from the reader and writer types, reading its validateCart field
 * as a CartIdInput through CartIdAdapter and storing it in the input property.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.CartIdInput
import graphql.KeyValueEntry
import xc.a_2
import xc.c_2

object ValidateCartMutationAdapter : a_2<KeyValueEntry> {
    val RESPONSE_NAMES = listOf(
        "validateCart",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): KeyValueEntry {
        var _input: CartIdInput? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _input = c_2.b(c_2.c(CartIdAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return KeyValueEntry(_input)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: KeyValueEntry) {
        writer.O0("validateCart")
        // The written field name is validateCart while the value comes from value.input, so
        // renaming either side must keep this pairing.
        c_2.b(c_2.c(CartIdAdapter, false)).a(writer, customScalarAdapters, value.input)
    }
}
