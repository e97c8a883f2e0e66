/*
 * Returns, not throws, Moshi errors built by its Util from the argument's inner reader, so each
 * message names its path.
 */
package lv

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.internal.Util
import kv.u_2

/** Moshi's internal Util: l = unexpectedNull, f = missingProperty. */
object e_2 {
    /**
     * For a non-null property read as null.
     */
    @JvmStatic
    fun l(propertyName: String, jsonName: String, reader: u_2): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader.reader)

    /**
     * For a required property absent.
     */
    @JvmStatic
    fun f(propertyName: String, jsonName: String, reader: u_2): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader.reader)
}
