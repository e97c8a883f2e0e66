package app.json2

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder

/** Puts every entry of [json] into the object being built (a later put of the same key replaces it). */
fun JsonObjectBuilder.addAll(json: JsonObject) {
    for ((key, value) in json) {
        put(key, value)
    }
}
