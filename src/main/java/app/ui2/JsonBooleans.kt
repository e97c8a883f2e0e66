package app.ui2

import kotlinx.serialization.json.JsonPrimitive

/** A boolean as a JSON primitive (null as JSON null), for the analytics events' JSON context. */
object JsonBooleans {
    @JvmStatic
    fun toJson(value: Boolean?): JsonPrimitive = JsonPrimitive(value)
}

/** This boolean as a JSON primitive (null as JSON null). */
fun Boolean?.toJsonBoolean(): JsonPrimitive = JsonBooleans.toJson(this)
