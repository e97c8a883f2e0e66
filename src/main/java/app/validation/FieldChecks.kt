package app.validation

import com.apollographql.apollo.api.json.JsonReader

/** Apollo's Assertions.missingField: a required response field is absent. */
object FieldChecks {
    @JvmStatic
    fun missingField(reader: JsonReader, name: String): Nothing =
        com.apollographql.apollo.api.missingField(reader, name)
}
