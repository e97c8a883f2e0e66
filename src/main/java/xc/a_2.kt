package xc

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Apollo's Adapter under its shrunk member names: b reads (fromJson), a writes (toJson). The
 * library's own fromJson/toJson hand on to them, so an a_2 runs wherever Apollo takes an Adapter.
 */
interface a_2<T> : Adapter<T> {
    fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): T

    fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: T)

    fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T = b(e_2.of(reader), customScalarAdapters)

    fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        a(f_2.of(writer), customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        b(e_2.of(reader), customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        a(f_2.of(writer), customScalarAdapters, value)

    /** toJson of a present variable: an Optional.Present is written as its value. */
    @Suppress("UNCHECKED_CAST")
    fun l(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) =
        toJson(writer, customScalarAdapters, (if (value is Optional.Present<*>) value.value else value) as T)

    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Optional.Present<*>) =
        l(writer, customScalarAdapters, value)

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) =
        l(writer, customScalarAdapters, value)

    /** toJson under another shrunk name (a list or nullable value). */
    fun i(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) =
        l(writer, customScalarAdapters, value)

    fun toJsonPresent(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) =
        l(writer, customScalarAdapters, value)
}

/** Hands an Apollo Adapter on under the shrunk names. */
open class LibraryAdapter<T>(val wrapped: Adapter<T>) : a_2<T> {
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): T =
        wrapped.fromJson(reader, customScalarAdapters)

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: T) =
        wrapped.toJson(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        wrapped.fromJson(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        wrapped.toJson(writer, customScalarAdapters, value)
}

/**
 * A variable adapter: reads a value as Optional.Present and writes the value a Present holds (an
 * Absent one as null, since its name is already written).
 */
class PresentAdapter<T>(val inner: Adapter<T>) : a_2<Optional<T>> {
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Optional<T> =
        Optional.Present(inner.fromJson(reader, customScalarAdapters))

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Optional<T>) =
        l(writer, customScalarAdapters, value)

    @Suppress("UNCHECKED_CAST")
    override fun l(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        when (value) {
            is Optional.Present<*> -> inner.toJson(writer, customScalarAdapters, value.value as T)
            is Optional.Absent -> writer.nullValue()
            else -> inner.toJson(writer, customScalarAdapters, value as T)
        }
    }
}
