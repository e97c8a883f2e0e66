/*
 * Wraps Apollo's Adapter so that implementers write read and write instead of fromJson and toJson,
 * and the default overrides pass Apollo's calls straight through with unchanged arguments. It also
 * aliases CustomScalarAdapters and defines an Adapters object on xc.AdaptersBridge.
 */
package app.adapters

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Apollo's Adapter whose members are spelled read and write. */
interface Adapter<T> : com.apollographql.apollo.api.Adapter<T> {
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T)

    /**
     * Apollo calls this to parse, and it returns read's value as is.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        write(writer, customScalarAdapters, value)
}

typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters

/** Apollo's Adapters (see xc.AdaptersBridge). */
object Adapters : xc.AdaptersBridge()
