/*
 * Builds kotlinx-serialization JsonPrimitive values from strings, numbers, integers and booleans.
 * The object's functions are aliases: all of them pass their argument straight to the
 * JsonPrimitive factory, whatever the name. A null argument gives JSON null. The extensions at the
 * end do the same as receivers.
 */
package app.serialization

import kotlinx.serialization.json.JsonPrimitive

/** kotlinx-serialization's JsonPrimitive factories under the names the analytics events call. */
object JsonPrimitives {
    /**
     * A string becomes a quoted JSON string, while numbers and booleans below stay unquoted.
     */
    @JvmStatic fun fromString(value: String?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun fromNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun fromInteger(value: Int?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun fromBoolean(value: Boolean?): JsonPrimitive = JsonPrimitive(value)

    /**
     * Same results as the from* functions above.
     */
    @JvmStatic fun ofString(value: String?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun ofNumber(value: Number?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun ofInt(value: Int?): JsonPrimitive = JsonPrimitive(value)

    @JvmStatic fun string(value: String?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun number(value: Number?): JsonPrimitive = JsonPrimitive(value)

    /**
     * Which of the overloads is used depends on the argument's static type.
     */
    @JvmStatic fun of(value: String?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun of(value: Number?): JsonPrimitive = JsonPrimitive(value)
    @JvmStatic fun of(value: Boolean?): JsonPrimitive = JsonPrimitive(value)
}

/** The value as a JSON primitive (null as JSON null). */
fun String?.asJsonPrimitive(): JsonPrimitive = JsonPrimitive(this)

/**
 * Equivalent to JsonPrimitives.fromNumber.
 */
fun Number?.asJsonPrimitive(): JsonPrimitive = JsonPrimitive(this)

fun Boolean?.asJsonPrimitive(): JsonPrimitive = JsonPrimitive(this)
