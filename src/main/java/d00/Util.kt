/*
 * Exposes Moshi's internal Util under a typealias and as object e_2, whose functions build the
 * JsonDataException for a null or absent property.
 */
package d00

import com.squareup.moshi.JsonDataException
import c00.w_2

typealias Util = com.squareup.moshi.internal.Util

/** Moshi's internal Util: l = unexpectedNull, f = missingProperty, a = NO_ANNOTATIONS. */
object e_2 {
    @JvmField
    val a: Set<Annotation> = Util.NO_ANNOTATIONS

    /**
     * Passes on the reader held in w_2's reader field; the exception is returned, not thrown.
     */
    @JvmStatic
    fun l(propertyName: String, jsonName: String, reader: w_2): JsonDataException =
        Util.unexpectedNull(propertyName, jsonName, reader.reader)

    @JvmStatic
    fun f(propertyName: String, jsonName: String, reader: w_2): JsonDataException =
        Util.missingProperty(propertyName, jsonName, reader.reader)
}
