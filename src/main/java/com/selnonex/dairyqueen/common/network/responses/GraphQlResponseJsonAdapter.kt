/*
 * Reads and writes GraphQlResponse<T> for one concrete type argument, which Moshi passes as the
 * single entry of types. The data value goes through an adapter built for that type, and errors go
 * through a list adapter for GraphQlError. The same mask scheme as in GraphQlErrorJsonAdapter
 * records which keys were seen. It chooses between the public constructor and a reflectively
 * found, cached default-arguments constructor.
 */
package com.selnonex.dairyqueen.common.network.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class GraphQlResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<GraphQlResponse<T>>() {
    init {
        // Each instance serves one parameterization, such as GraphQlResponse<String>, so any count
        // of type arguments other than one is rejected at construction.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data",
        "errors")
    /**
     * The adapter is built from the resolved type argument rather than from T, because T is erased
     * at runtime.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")
    private val errorsAdapter: JsonAdapter<List<GraphQlError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        GraphQlError::class.java), emptySet(), "errors")

    // Synthetic constructor that fills in defaults for properties missing from the JSON
    @Volatile
    private var constructorRef: Constructor<GraphQlResponse<T>>? = null

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("GraphQlResponse").append(")") }
    }

    override fun fromJson(reader: JsonReader): GraphQlResponse<T> {
        var data: T? = null
        var errors: List<GraphQlError>? = null
        // A bit stays set while its property has not been read
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both data and errors were seen. For example, a body holding only errors leaves
        // the mask at -3, so data gets its default through the synthetic constructor.
        if (mask == -4) {
            return GraphQlResponse(data = data, errors = errors)
        }
        // The erased constructor takes Any for data, hence the lookup by Any and the unchecked
        // cast back to Constructor<GraphQlResponse<T>>.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: (GraphQlResponse::class.java.getDeclaredConstructor(Any::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                as Constructor<GraphQlResponse<T>>).also { constructorRef = it }
        return constructor.newInstance(data, errors, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: GraphQlResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
