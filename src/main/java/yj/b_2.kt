package yj

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.internal.Util
import xj.x_2

/** Moshi's internal Util: m = unexpectedNull, g = missingProperty. */
object b_2 {
    @JvmStatic
    fun m(propertyName: String, jsonName: String, reader: x_2): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader.reader)

    @JvmStatic
    fun g(propertyName: String, jsonName: String, reader: x_2): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader.reader)

    /** Moshi's DEFAULT_CONSTRUCTOR_MARKER: the last parameter type of a Kotlin defaults constructor. */
    @JvmField
    val c: Class<*>? = Util.DEFAULT_CONSTRUCTOR_MARKER
}
