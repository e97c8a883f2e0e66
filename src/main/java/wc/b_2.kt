package wc

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.exception.ApolloException
import xc.GraphQLMutation
import xc.GraphQLMutationOperation
import xc.GraphQLQuery
import xc.GraphQLQueryOperation
import xc.OperationData

typealias ApolloClient = com.apollographql.apollo.ApolloClient

/**
 * Apollo's ApolloCall(client, operation) under its shrunk names: a = execute. The operation is
 * an Apollo Query or Mutation, or a GraphQLQuery/GraphQLMutation, run as one.
 */
open class b_2(private val client: ApolloClient, private val operation: Any) {
    /** The call's own HTTP headers, sent with the client's: ApolloCall.addHttpHeader is b.a(name, value). */
    val b: CallHeaders = CallHeaders()

    open suspend fun a(): OperationResponse = OperationResponse(
        when (operation) {
            is Query<*> -> client.query(operation).httpHeaders(b.headers).execute()
            is Mutation<*> -> client.mutation(operation).httpHeaders(b.headers).execute()
            is GraphQLQuery -> client.query(GraphQLQueryOperation(operation)).httpHeaders(b.headers).execute()
            is GraphQLMutation -> client.mutation(GraphQLMutationOperation(operation)).httpHeaders(b.headers).execute()
            else -> throw IllegalArgumentException("not an operation: $operation")
        },
    )

    open suspend fun execute(): OperationResponse = a()
}

/**
 * The call of an operation whose data class is D: its response hands out the data as D. The
 * b_2(client, operation) functions of this package make one for each operation.
 */
class TypedCall<D>(client: ApolloClient, operation: Any) : b_2(client, operation) {
    override suspend fun a(): TypedResponse<D> = TypedResponse(super.a().response)

    override suspend fun execute(): TypedResponse<D> = a()
}

/** An OperationResponse whose data is the operation's own data class D. */
class TypedResponse<D>(response: ApolloResponse<out Operation.Data>) : OperationResponse(response) {
    @Suppress("UNCHECKED_CAST")
    override val c: D?
        get() = super.c as D?

    override val data: D?
        get() = c
}

class ApolloCall(client: ApolloClient, operation: Any) : b_2(client, operation)

/**
 * Apollo's ApolloResponse under its shrunk names: c = data (the operation's own data object),
 * d = errors.
 */
open class OperationResponse(val response: ApolloResponse<out Operation.Data>) {
    open val c: Any?
        get() = response.data.let { if (it is OperationData) it.value else it }

    val d: List<Error>?
        get() = response.errors

    open val data: Any?
        get() = c

    val errors: List<Error>?
        get() = d

    val exception: ApolloException?
        get() = response.exception
}

/** The HTTP headers one call adds to its client's (a call's shrunk b): a(name, value) adds one. */
class CallHeaders {
    val headers: MutableList<HttpHeader> = mutableListOf()

    fun a(name: String, value: String) {
        headers.add(HttpHeader(name, value))
    }
}
