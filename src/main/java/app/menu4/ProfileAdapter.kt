/*
 * Converts a section JSON object to Section and back, with each element of userPreferences handled
 * by OfferAdapter. Every field is optional and reading has no null checks, so an object with none
 * of the four known fields yields a Section whose properties are all null.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ProfileAdapter : a_2<Section> {
  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Section {
    var _title: String? = null
    var _description: String? = null
    var _status: Boolean? = null
    var _userPreferences: List<UserOffer?>? = null
    // A repeated field keeps its last value, since each branch overwrites its variable.
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> _title = c_2.h.b(reader, customScalarAdapters)
        1 -> _description = c_2.h.b(reader, customScalarAdapters)
        // status is read through c_2.k into a nullable Boolean, and the writer uses the same
        // c_2.k.
        2 -> _status = c_2.k.b(reader, customScalarAdapters)
        3 -> _userPreferences = c_2.b(c_2.a(c_2.b(c_2.c(OfferAdapter,
            false)
            ))).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Section(
        title = _title,
        description = _description,
        status = _status,
        userPreferences = _userPreferences
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Section
  )
      {
    writer.O0("title")
    c_2.h.a(writer, customScalarAdapters, value.title)
    writer.O0("description")
    c_2.h.a(writer, customScalarAdapters, value.description)
    writer.O0("status")
    c_2.k.a(writer, customScalarAdapters, value.status)
    writer.O0("userPreferences")
    // The list goes through the same wrapper chain as in reading, so read and write stay
    // symmetric.
    c_2.b(c_2.a(c_2.b(c_2.c(OfferAdapter, false)))
        ).a(writer, customScalarAdapters, value.userPreferences)
  }

  private val RESPONSE_NAMES: List<String> = listOf("title", "description", "status", "userPreferences")
}
