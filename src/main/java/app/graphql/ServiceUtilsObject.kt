package app.graphql

import app.json.f_2
import app.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2

/**
 * The adapter and toString helpers the store classes call, as members of one object: the form
 * Kotlin and Java callers name them in (ServiceUtilsKt.writeBooleanField(...)). The shrinker
 * merged them into the top-level functions of ServiceUtilsKt.kt.
 */
object ServiceUtilsKt {

    /** Writes [value] with [adapter], then the name of the field that follows it. */
    @JvmStatic
    fun writeBooleanField(value: Boolean, adapter: a_2<Boolean>, writer: f_2, customScalarAdapters: CustomScalarAdapters, nextName: String) {
        adapter.a(writer, customScalarAdapters, value)
        writer.O0(nextName)
    }

    /** Appends [value] and [suffix] and returns the builder's whole text. */
    @JvmStatic
    fun appendBooleanAndToString(buffer: StringBuilder, value: Boolean, suffix: String): String {
        buffer.append(value)
        buffer.append(suffix)
        return buffer.toString()
    }

    /** Writes [value] with [adapter], then the name of the field that follows it. */
    @JvmStatic
    fun writeValueThenName(value: Boolean, adapter: Adapter<Boolean>, writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, nextName: String) {
        adapter.toJson(writer, customScalarAdapters, value)
        writer.name(nextName)
    }
}
