package xc

import app.json.f_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

/**
 * An operation written with readable member names. Its files spell the id and the document
 * either way (id or operationId, document or queryDocument, adapter or responseAdapter): each
 * operation overrides one name of each pair, and the other hands on to it.
 */
interface GraphQLOperation {
    fun name(): String

    fun id(): String = operationId()

    fun operationId(): String = id()

    fun document(): String = queryDocument()

    fun queryDocument(): String = document()

    fun adapter(): Adapter<*> = responseAdapter()

    fun responseAdapter(): Adapter<*> = adapter()

    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
}

interface GraphQLQuery : GraphQLOperation

interface GraphQLMutation : GraphQLOperation

/** Apollo's Query for a GraphQLQuery. */
class GraphQLQueryOperation(val operation: GraphQLQuery) : v_2 {
    override fun a(): Adapter<*> = operation.adapter()
    override fun b(): String = operation.id()
    override fun c(): String = operation.document()
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        operation.serializeVariables(writer, customScalarAdapters, withDefaultValues)
    override fun name(): String = operation.name()
}

/** Apollo's Mutation for a GraphQLMutation. */
class GraphQLMutationOperation(val operation: GraphQLMutation) : p_2 {
    override fun a(): Adapter<*> = operation.adapter()
    override fun b(): String = operation.id()
    override fun c(): String = operation.document()
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        operation.serializeVariables(writer, customScalarAdapters, withDefaultValues)
    override fun name(): String = operation.name()
}
