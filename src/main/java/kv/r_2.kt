package kv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Moshi's JsonAdapter under its shrunk member names: b reads (fromJson), e writes (toJson).
 * Moshi's own fromJson/toJson hand on to them.
 */
abstract class r_2<T> : JsonAdapter<T>() {
    abstract fun b(reader: u_2): T?

    abstract fun e(writer: x_2, value: T?)

    override fun fromJson(reader: JsonReader): T? = b(u_2(reader))

    override fun toJson(writer: JsonWriter, value: T?) = e(x_2(writer), value)
}

/** A JsonAdapter that Moshi made, under the shrunk member names. */
class LibraryJsonAdapter<T>(private val adapter: JsonAdapter<T>) : r_2<T>() {
    override fun b(reader: u_2): T? = adapter.fromJson(reader.reader)

    override fun e(writer: x_2, value: T?) = adapter.toJson(writer.writer, value)

    override fun toString(): String = adapter.toString()
}

/** Moshi.adapter(type, annotations, fieldName). */
fun <T> Moshi.b(type: Type, annotations: Set<Annotation>, fieldName: String): r_2<T> =
    LibraryJsonAdapter(adapter(type, annotations, fieldName))

/** Moshi's JsonReader under its shrunk member names. */
class u_2(val reader: JsonReader) {
    fun b() = reader.beginObject()

    fun n() = reader.endObject()

    fun hasNext(): Boolean = reader.hasNext()

    fun C(options: w9.l): Int = reader.selectName(options.options)

    fun G() = reader.skipName()

    fun w() = reader.skipValue()
}

/** Moshi's JsonWriter under its shrunk member names. */
class x_2(val writer: JsonWriter) {
    fun b(): JsonWriter = writer.beginObject()

    fun c(): JsonWriter = writer.endObject()

    fun p(name: String): JsonWriter = writer.name(name)
}

/** Moshi's Types: f = newParameterizedType. */
object j0_2 {
    @JvmStatic
    fun f(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
}
