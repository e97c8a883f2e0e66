package app.graphql

import app.json.JsonWriter
import graphql.CustomScalarAdapters
import graphql.ValueAdapter
import app.json.writeName

// The other top-level functions the shrinker merged into this file, which nothing of the app calls, stand in
// ServiceUtilsKtUnusedFunctions.kt (out of the build).

fun writeFloatField(value: Float, adapter: ValueAdapter<Float>, writer: JsonWriter, adapters: CustomScalarAdapters, fieldName: String) {
    adapter.toJson(writer, adapters, value)
    writer.writeName(fieldName)
}
