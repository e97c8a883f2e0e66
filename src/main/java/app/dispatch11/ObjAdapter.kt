/*
 * Wraps Apollo's object adapter so the same instance serves both the shrunk a_2 interface and
 * Apollo's own Adapter interface. The shrunk methods b and a and the standard fromJson and toJson
 * all forward to one delegate, so reading and writing behave the same whichever name the caller
 * uses.
 */
package app.dispatch11

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import xc.a_2

/** Apollo's ObjectAdapter (Adapters.obj) under the shrunk member names of xc.a_2. */
class ObjAdapter<T>(wrapped: Adapter<T>, buffered: Boolean) : a_2<T> {
    /**
     * Built once from the wrapped adapter and the buffered flag, and shared by all four methods.
     */
    private val delegate = ObjectAdapter(wrapped, buffered)

    /**
     * b is the shrunk read and a the shrunk write.
     */
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): T =
        delegate.fromJson(reader, customScalarAdapters)

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: T) =
        delegate.toJson(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        delegate.fromJson(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        delegate.toJson(writer, customScalarAdapters, value)
}

/** What an operation's adapter() returns: an object adapter of its data. */
typealias c0_2 = ObjAdapter<*>
