package app.graphql.runtime

import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes a Float field's value, then the name of the field that follows (the generated writers
 * chain one field's value with the next field's name).
 */
fun writeFloatField(
    value: Float,
    adapter: com.apollographql.apollo.api.Adapter<Float>,
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    fieldName: String,
) {
    adapter.toJson(writer, adapters, value)
    writer.name(fieldName)
}
