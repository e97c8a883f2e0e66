/*
 * Gathers stateless static helpers for Java and Kotlin callers. Most push values onto the caller's
 * StringBuilder and return its whole text. The Parcel helpers write a list header, or read one
 * element and advance a loop index. The rest are fixed lookups of header and log-level names and a
 * call that ends control flow. Because each appender changes the builder it is given, repeated
 * calls on one builder accumulate.
 */
package helpers

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.logging.DebugLog
import java.util.Collections

/** The shared helpers as static members, as the Java and Kotlin callers name them (CommonHelpers.x). */
object CommonHelpers {
@JvmStatic
fun appendIntString(buffer: StringBuilder, code: Int, suffix: String): String {
    // Returns the builder's full contents, including text that was there before this call, not
    // just code and suffix.
    buffer.append(code)
    buffer.append(suffix)
    return buffer.toString()
}

/**
 * Int overflow wraps. For example, value 0.0f has bits 0, so previous 3 with multiplier 31 gives
 * (0 + 3) * 31 = 93.
 */
@JvmStatic
fun hashCombine(previous: Int, value: Float, multiplier: Int): Int =
    (java.lang.Float.floatToIntBits(value) + previous) * multiplier

@JvmStatic
fun appendStrings(buffer: StringBuilder, left: String, right: String): String {
    buffer.append(left)
    buffer.append(right)
    return buffer.toString()
}

@JvmStatic
fun appendFourStrings(buffer: StringBuilder, first: String, second: String, third: String, fourth: String): String {
    buffer.append(first)
    buffer.append(second)
    buffer.append(third)
    buffer.append(fourth)
    return buffer.toString()
}

@JvmStatic
fun appendBoolChar(buffer: StringBuilder, value: Boolean, separator: Char): String {
    buffer.append(value)
    buffer.append(separator)
    return buffer.toString()
}

/**
 * The Nothing return type lets callers use this where a value is expected, since control never
 * comes back.
 */
@JvmStatic
fun fail(message: String): Nothing {
    DebugLog.error(message)
}

/**
 * Unlike the other appenders, this returns nothing, so the caller reads the builder itself.
 */
@JvmStatic
fun appendBoolStringBool(buffer: StringBuilder, leftValue: Boolean, middle: String, rightValue: Boolean, suffix: String) {
    buffer.append(leftValue)
    buffer.append(middle)
    buffer.append(rightValue)
    buffer.append(suffix)
}

@JvmStatic
fun appendIntChar(buffer: StringBuilder, value: Int, separator: Char): String {
    buffer.append(value)
    buffer.append(separator)
    return buffer.toString()
}

/**
 * Uses a fresh builder: prefix "id=", value 5 and suffix ";" give "id=5;".
 */
@JvmStatic
fun concatIntStrings(value: Int, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

@JvmStatic
fun appendStringInt(buffer: StringBuilder, prefix: String, value: Int): String {
    buffer.append(prefix)
    buffer.append(value)
    return buffer.toString()
}

@JvmStatic
fun writeListHeader(parcel: Parcel, sizeMarker: Int, list: List<Any?>): Iterator<Any?> {
    // Both ints precede the elements, so a reader must take them first; the caller writes each
    // element from the returned iterator.
    parcel.writeInt(sizeMarker)
    parcel.writeInt(list.size)
    return list.iterator()
}

@JvmStatic
fun appendFloatChar(buffer: StringBuilder, value: Float, separator: Char): String {
    buffer.append(value)
    buffer.append(separator)
    return buffer.toString()
}

// Stores the list under the key and starts a new list holding the given value.
@JvmStatic
fun putAndCreateList(puller: Int, fetutch: HashMap<Int, ArrayList<String>>, inicExcercise: ArrayList<String>, bool: Int, s: String): ArrayList<String> {
    fetutch[puller] = inicExcercise
    // bool is only the initial capacity; the returned list starts with s, while the old list stays
    // stored under puller.
    val res = ArrayList<String>(bool)
    res.add(s)
    return res
}

@JvmStatic
fun graphQlHeaderName(index: Int): String {
    // Any index outside 1 to 4 throws NullPointerException instead of returning a default.
    return when (index) {
        1 -> "_dd-custom-header-graph-ql-operation-name"
        2 -> "_dd-custom-header-graph-ql-variables"
        3 -> "_dd-custom-header-graph-ql-operation-type"
        4 -> "_dd-custom-header-graph-ql-payload"
        else -> throw NullPointerException()
    }
}

@JvmStatic
fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, first: Int, second: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return first + second
}

/**
 * Levels other than 1, 2 and 3 give the text "null", not a null reference.
 */
@JvmStatic
fun logLevelName(level: Int): String =
    when (level) {
        1 -> "ERROR"
        2 -> "WARNING"
        3 -> "DEBUG"
        else -> "null"
    }

/**
 * Reads one element with creator into list and returns index + step, the next index of the caller's
 * counted loop.
 */
@JvmStatic
fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return index + step
}

/** prefix + value + suffix. */
@JvmStatic
fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

/** Appends value and suffix and returns the builder's whole text. */
@JvmStatic
fun appendAndBuild(buffer: StringBuilder, value: Any?, suffix: String): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}

/** Appends value and suffix and returns the builder's whole text. */
@JvmStatic
fun appendWithSuffix(buffer: StringBuilder, value: Boolean, suffix: Char): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}
}
