package helpers

import android.os.Parcel
import android.os.Parcelable

/**
 * The helpers the app's toString methods and parcel creators call, as members of one object: the
 * form Kotlin and Java callers name them in (CommonHelpers.concat(...)). The shrinker merged them
 * into the top-level functions of CommonHelpers.kt, whose other members are library internals.
 */
object CommonHelpers {

    /** Appends [code] and [suffix] and returns the builder's whole text. */
    @JvmStatic
    fun appendIntString(buffer: StringBuilder, code: Int, suffix: String): String {
        buffer.append(code)
        buffer.append(suffix)
        return buffer.toString()
    }

    /** Appends [left] and [right] and returns the builder's whole text. */
    @JvmStatic
    fun appendStrings(buffer: StringBuilder, left: String, right: String): String {
        buffer.append(left)
        buffer.append(right)
        return buffer.toString()
    }

    /** Appends the four parts in order; the builder is left for the caller to finish. */
    @JvmStatic
    fun appendBoolStringBool(buffer: StringBuilder, leftValue: Boolean, middle: String, rightValue: Boolean, suffix: String) {
        buffer.append(leftValue)
        buffer.append(middle)
        buffer.append(rightValue)
        buffer.append(suffix)
    }

    /** [prefix], [value] and [suffix] joined, e.g. (3, "Success(points=", ")") gives "Success(points=3)". */
    @JvmStatic
    fun concatIntStrings(value: Int, prefix: String, suffix: String): String =
        StringBuilder(prefix).append(value).append(suffix).toString()

    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** Appends [value] and [suffix] and returns the builder's whole text. */
    @JvmStatic
    fun appendAndBuild(buffer: StringBuilder, value: Any?, suffix: String): String {
        buffer.append(value)
        buffer.append(suffix)
        return buffer.toString()
    }

    /** Appends [value] and [suffix] and returns the builder's whole text. */
    @JvmStatic
    fun appendWithSuffix(buffer: StringBuilder, value: Boolean, suffix: Char): String {
        buffer.append(value)
        buffer.append(suffix)
        return buffer.toString()
    }

    /**
     * Reads one element with [creator] into [list] and returns index + step, the next index of the
     * caller's counted loop.
     */
    @JvmStatic
    fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }
}
