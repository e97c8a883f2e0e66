package xc

import app.json.f_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Data of an operation whose data class is not itself an Operation.Data: Apollo's response
 * holds it in value.
 */
class OperationData(val value: Any?) : r_2

/** Operation.Data for both queries and mutations. */
interface r_2 : Query.Data, Mutation.Data

/** Hands the operation's own adapter on to Apollo, holding its data in an r_2. */
class OperationDataAdapter(private val adapter: Adapter<*>) : Adapter<r_2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): r_2 {
        val data = adapter.fromJson(reader, customScalarAdapters)
        return data as? r_2 ?: OperationData(data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: r_2) {
        val data = if (value is OperationData) value.value else value
        (adapter as Adapter<Any?>).toJson(writer, customScalarAdapters, data)
    }
}

/**
 * The shrunk members of an operation: a = adapter, b = id, c = document,
 * d = serializeVariables. Apollo's members hand on to them.
 */
interface OperationBridge : Operation<r_2> {
    fun a(): Adapter<*>

    fun b(): String

    fun c(): String

    fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)

    override fun adapter(): Adapter<r_2> = OperationDataAdapter(a())

    override fun id(): String = b()

    override fun document(): String = c()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = d(f_2.of(writer), customScalarAdapters, withDefaultValues)
}

/** Apollo's Query. rootField is the "data" field of the Query type, with no selections. */
interface v_2 : OperationBridge, Query<r_2> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
}

/** Apollo's Mutation. rootField is the "data" field of the Mutation type, with no selections. */
interface p_2 : OperationBridge, Mutation<r_2> {
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()
}
