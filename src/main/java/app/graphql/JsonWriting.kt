package app.graphql

import app.json.JsonWriter
import app.json.writeName
import com.apollographql.apollo.api.CustomScalarAdapters

/** An adapter of one value. */
typealias ValueAdapter<T> = com.apollographql.apollo.api.Adapter<T>

/** Writes enabled through adapter, then the name of the next field. */
fun writeBooleanField(enabled: Boolean, adapter: ValueAdapter<Boolean>, writer: JsonWriter, adapters: CustomScalarAdapters, fieldName: String) {
    adapter.toJson(writer, adapters, enabled)
    writer.writeName(fieldName)
}
