package app.ui.deals

import com.apollographql.apollo.api.json.JsonReader

/**
 * A merged statics class. Its Apollo members: missingField and missingValue are
 * Assertions.missingField (a required response field is absent).
 */
object ActionButton {
    @JvmStatic
    fun missingField(reader: JsonReader, name: String): Nothing =
        com.apollographql.apollo.api.missingField(reader, name)

    @JvmStatic
    fun missingValue(reader: JsonReader, name: String): Nothing =
        com.apollographql.apollo.api.missingField(reader, name)
}
