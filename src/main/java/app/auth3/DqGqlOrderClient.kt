package app.auth3

import app.graphql.OrderDispatchStatus
import app.graphql.OrderDispatchStatusQuery
import app.ui2.ModelMapper
import com.apollographql.apollo.ApolloClient

/**
 * The ordering API's order queries the delivery tracking reads: the dispatch status of an order
 * (GraphQL OrderDispatchStatus), with the errors the server named.
 */
class DqGqlOrderClient(
    private val apolloClient: ApolloClient
) {
    suspend fun getDispatchOrderStatus(orderOloId: String): ApiResult<OrderDispatchStatus> {
        val response = wc.b_2(apolloClient, OrderDispatchStatusQuery(orderOloId)).a()
        val status = response.c?.orderDispatchStatus
        val errors = response.d
        if (errors == null) return ApiResult(status, null)
        return ApiResult(status, ModelMapper.toItemModels(errors))
    }
}
