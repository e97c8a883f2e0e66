package app.ui.deals

import com.apollographql.apollo.api.json.JsonReader

/** A merged statics class. Its Apollo member: b is Assertions.missingField. */
object x7_2 {
    @JvmStatic
    fun b(reader: JsonReader, name: String): Nothing =
        com.apollographql.apollo.api.missingField(reader, name)
}
