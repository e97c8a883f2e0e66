package app.ui.deals

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader

/** Apollo's Optional of a variable (Present or Absent). */
typealias Optional2<V> = Optional<V>

/** Apollo's Assertions.missingField: a required response field is absent. */
fun missingField(reader: JsonReader, name: String): Nothing =
    com.apollographql.apollo.api.missingField(reader, name)
