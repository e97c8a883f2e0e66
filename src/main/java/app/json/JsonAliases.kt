package app.json

typealias JsonWriter = com.apollographql.apollo.api.json.JsonWriter
typealias JsonReader = com.apollographql.apollo.api.json.JsonReader

/** JsonWriter.name under the spellings some generated files use. */
fun JsonWriter.writeName(name: String): JsonWriter = name(name)

fun JsonWriter.O0(name: String): JsonWriter = name(name)

/** JsonWriter.value(String), a null as nullValue. */
fun JsonWriter.writeString(value: String?): JsonWriter = if (value == null) nullValue() else value(value)

fun JsonWriter.H(value: String?): JsonWriter = writeString(value)

fun JsonReader.E0(names: List<String>): Int = selectName(names)

/** rewind, as the fragment adapters spell it after reading __typename. */
fun JsonReader.F0() = rewind()
