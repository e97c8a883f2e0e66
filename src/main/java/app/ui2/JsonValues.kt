/*
 * Converts Kotlin maps and collections to the h50.c_2 and h50.a_2 types and back, recursing
 * through nested values. It also formats capture-mode bit flags as text. normalize handles the
 * recursion toward h50 values, and toSerializable handles it toward plain Kotlin values.
 */
package app.ui2

import java.math.BigDecimal

object JsonValues {
    fun Any.toSerializable(): Any? = when (this) {
        is h50.c_2 -> toMap()
        is h50.a_2 -> (0 until a.size).map { index -> get(index).toSerializable() }
        is BigDecimal -> this.toDouble()
        h50.c_2.c -> null
        else -> this
    }

    /**
     * Bits 4, 1 and 2 are checked in that order, so 7 gives "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE"
     * and 0 gives an empty string. Any other bits are ignored.
     */
    fun Int.captureModesToString(): String {
        val modes = mutableListOf<String>()
        if ((this and 4) != 0) modes.add("IMAGE_CAPTURE")
        if ((this and 1) != 0) modes.add("PREVIEW")
        if ((this and 2) != 0) modes.add("VIDEO_CAPTURE")
        return modes.joinToString(separator = "|")
    }

    fun Any?.normalize(): Any? = when (this) {
        is Map<*, *> -> toJsonObject()
        is Collection<*> -> toJsonArray()
        else -> this
    }

    fun Collection<*>?.toJsonArray(): h50.a_2? {
        if (this == null) return null
        val answer = h50.a_2()
        this.forEach { answer.put(it.normalize()) }
        return answer
    }

    fun Map<*, *>?.toJsonObject(): h50.c_2? {
        if (this == null) return null
        val answer = h50.c_2()
        this.entries.forEach { entry ->
            val key = entry.key as? String ?: return@forEach
            answer.y(entry.value.normalize(), key)
        }
        return answer
    }

    /**
     * Each key returned by n() is stored in insertion order with the converted result of a(key).
     */
    fun h50.c_2.toMap(): LinkedHashMap<String, Any?> {
        val result = LinkedHashMap<String, Any?>()
        this.n().forEach { key -> result[key] = this.a(key).toSerializable() }
        return result
    }
}
