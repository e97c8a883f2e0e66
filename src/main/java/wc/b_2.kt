package wc

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.exception.ApolloException
import xc.GraphQLMutation
import xc.GraphQLMutationOperation
import xc.GraphQLQuery
import xc.GraphQLQueryOperation
import xc.OperationData

typealias d_2 = com.apollographql.apollo.ApolloClient
typealias ApolloClient = com.apollographql.apollo.ApolloClient

/**
 * Apollo's ApolloCall(client, operation) under its shrunk names: a = execute. The operation is
 * an Apollo Query or Mutation, or a GraphQLQuery/GraphQLMutation, run as one.
 */
open class b_2(private val client: ApolloClient, private val operation: Any) {
    suspend fun a(): OperationResponse = OperationResponse(
        when (operation) {
            is Query<*> -> client.query(operation).execute()
            is Mutation<*> -> client.mutation(operation).execute()
            is GraphQLQuery -> client.query(GraphQLQueryOperation(operation)).execute()
            is GraphQLMutation -> client.mutation(GraphQLMutationOperation(operation)).execute()
            else -> throw IllegalArgumentException("not an operation: $operation")
        },
    )

    suspend fun execute(): OperationResponse = a()
}

class ApolloCall(client: ApolloClient, operation: Any) : b_2(client, operation)

/**
 * Apollo's ApolloResponse under its shrunk names: c = data (the operation's own data object),
 * d = errors.
 */
class OperationResponse(val response: ApolloResponse<out Operation.Data>) {
    val c: Any?
        get() = response.data.let { if (it is OperationData) it.value else it }

    val d: List<Error>?
        get() = response.errors

    val data: Any?
        get() = c

    val errors: List<Error>?
        get() = d

    val exception: ApolloException?
        get() = response.exception
}
