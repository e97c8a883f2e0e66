package xj

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Moshi's JsonAdapter under its shrunk member names: b reads (fromJson), f writes (toJson).
 * Moshi's own fromJson/toJson hand on to them.
 */
abstract class t_2<T> : JsonAdapter<T>() {
    abstract fun b(reader: x_2): T?

    abstract fun f(writer: b0_2, value: T?)

    override fun fromJson(reader: JsonReader): T? = b(x_2(reader))

    override fun toJson(writer: JsonWriter, value: T?) = f(b0_2(writer), value)
}

/** A JsonAdapter that Moshi made, under the shrunk member names. */
class LibraryJsonAdapter<T>(private val adapter: JsonAdapter<T>) : t_2<T>() {
    override fun b(reader: x_2): T? = adapter.fromJson(reader.reader)

    override fun f(writer: b0_2, value: T?) = adapter.toJson(writer.writer, value)

    override fun toString(): String = adapter.toString()
}

/** Moshi.adapter(type, annotations, fieldName). */
fun <T> Moshi.c(type: Type, annotations: Set<Annotation>, fieldName: String): t_2<T> =
    LibraryJsonAdapter(adapter(type, annotations, fieldName))

/** Moshi's JsonReader under its shrunk member names; a_2 is its Options (a = of). */
class x_2(val reader: JsonReader) {
    fun b() = reader.beginObject()

    fun h() = reader.endObject()

    fun m(): Boolean = reader.hasNext()

    fun S(options: a_2): Int = reader.selectName(options.options)

    fun V() = reader.skipName()

    fun X() = reader.skipValue()

    class a_2(val options: JsonReader.Options) {
        companion object {
            @JvmStatic
            fun a(vararg names: String): a_2 = a_2(JsonReader.Options.of(*names))
        }
    }
}

/** Moshi's JsonWriter under its shrunk member names. */
class b0_2(val writer: JsonWriter) {
    fun b(): JsonWriter = writer.beginObject()

    fun l(): JsonWriter = writer.endObject()

    fun n(name: String): JsonWriter = writer.name(name)
}

/** Moshi's Types: d = newParameterizedType. */
object i0_2 {
    @JvmStatic
    fun d(rawType: Type, vararg typeArguments: Type): ParameterizedType =
        Types.newParameterizedType(rawType, *typeArguments)
}
