/*
 * Maps a single id string into ChangePasswordData and back, reading and writing the value with
 * c_2.a.
 */
package app.graphql.adapter

import app.graphql.ChangePasswordData
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CartIdAdapter2 : a_2<ChangePasswordData> {

    val RESPONSE_NAMES = b_2.i("id")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): ChangePasswordData {
        var id: String? = null

        // The loop repeats while the call returns 0, so if the id key appears twice, the last
        // value read is kept.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            id = c_2.a.b(reader, customScalarAdapters)
        }

        // If no id was read, the value comes from ActionButton.missingField, called with this
        // reader and "id".
        return ChangePasswordData(id ?: ActionButton.missingField(reader, "id"))
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ChangePasswordData
    ) {
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, value.id)
    }

}
