/*
 * Converts PreferenceCenter objects to and from the response format. Title and footerLegalCopy
 * share the plain string adapter, while sections are handed to ProfileAdapter inside nested c_2
 * wrappers. Method a writes the three fields in RESPONSE_FIELDS order. Method b assigns each one
 * by the index E0 returns and stops on any other result, with no field treated as required.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object LegalPageAdapter: a_2<PreferenceCenter> {
    val RESPONSE_FIELDS: List<String> = b_2.j("title", "footerLegalCopy", "sections")


    /**
     * Write the network response data for selections in [RESPONSE_FIELDS] to [writer]
     */
    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferenceCenter,
    ) {
        writer.O0("title")
        c_2.h.a(writer,customScalarAdapters, value.title)
        writer.O0("footerLegalCopy")
        c_2.h.a(writer,customScalarAdapters, value.footerLegalCopy)
        writer.O0("sections")
       // This wrapper chain around ProfileAdapter is built the same way in b, so a change to one
       // side must be made on the other as well.
       c_2.b(c_2.a(c_2.b(c_2.c(ProfileAdapter, false)))).a(writer,customScalarAdapters, value.sections)
    }


    /**
     * Read the network response data fields in [RESPONSE_FIELDS] and parse into [PreferenceCenter] object
     */
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): PreferenceCenter {
        var title: String? = null
        var footerLegalCopy: String? = null
        var sections: List<Profile?>? = null

        // Any field not matched before the loop ends stays null, so an input with none of the
        // three fields yields PreferenceCenter(null, null, null).
        while (true) {
            when (reader.E0(RESPONSE_FIELDS)) {
                0 -> title = c_2.h.b(reader, customScalarAdapters)
                1 -> footerLegalCopy = c_2.h.b(reader, customScalarAdapters)
                2 -> sections = c_2.b(c_2.a(c_2.b(c_2.c(ProfileAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }


        return PreferenceCenter(
            title = title,
            footerLegalCopy = footerLegalCopy,
            sections = sections
        )

    }
}
