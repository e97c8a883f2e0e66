package c00

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Types = com.squareup.moshi.Types

/** A Moshi.Builder (the shrunk constructor's argument selects the no-argument one). */
class f0_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    val builder: Moshi.Builder = Moshi.Builder()
}

/** The Moshi a builder builds. */
fun i0_2(builder: f0_2): Moshi = builder.builder.build()

/**
 * Moshi's JsonAdapter under its shrunk member names: a reads (fromJson), e writes (toJson),
 * b reads a JSON string.
 */
abstract class r_2<T> : JsonAdapter<T>() {
    abstract fun a(reader: w_2): T?

    abstract fun e(writer: z_2, value: T?)

    fun b(json: String): T? = fromJson(json)

    override fun fromJson(reader: JsonReader): T? = a(w_2(reader))

    override fun toJson(writer: JsonWriter, value: T?) = e(z_2(writer), value)
}

/** A JsonAdapter that Moshi made, under the shrunk member names. */
class LibraryJsonAdapter<T>(private val adapter: JsonAdapter<T>) : r_2<T>() {
    override fun a(reader: w_2): T? = adapter.fromJson(reader.reader)

    override fun e(writer: z_2, value: T?) = adapter.toJson(writer.writer, value)

    override fun toString(): String = adapter.toString()
}

/** Moshi.adapter(type, annotations, fieldName). */
fun <T> Moshi.b(type: Type, annotations: Set<Annotation>, fieldName: String): r_2<T> =
    LibraryJsonAdapter(adapter(type, annotations, fieldName))

/** Moshi.adapter(type). */
fun <T> Moshi.a(type: Class<T>): r_2<T> = LibraryJsonAdapter(adapter(type))

/** Moshi's JsonReader.Options: a = of. */
class v_2(val options: JsonReader.Options) {
    companion object {
        @JvmStatic
        fun a(vararg names: String): v_2 = v_2(JsonReader.Options.of(*names))
    }
}

/** Moshi's JsonReader under its shrunk member names. */
class w_2(val reader: JsonReader) {
    fun h() = reader.beginObject()

    fun p() = reader.endObject()

    fun hasNext(): Boolean = reader.hasNext()

    fun N(options: v_2): Int = reader.selectName(options.options)

    fun Q() = reader.skipName()

    fun skipValue() = reader.skipValue()
}

/** Moshi's JsonWriter under its shrunk member names. */
class z_2(val writer: JsonWriter) {
    fun h(): JsonWriter = writer.beginObject()

    fun k(): JsonWriter = writer.endObject()

    fun v(name: String): JsonWriter = writer.name(name)
}
