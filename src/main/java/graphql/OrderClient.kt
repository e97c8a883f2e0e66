/*
 * Both queries build their query with present Optional arguments, run it through b_2(...).a(),
 * rethrow the response's exception if set, and wrap the extracted data and mapped errors (field d)
 * in an ApiResult; fetchOrder forwards.
 */
package graphql

import app.auth3.ApiResult
import app.graphql.GetOrderQuery
import app.graphql.GetRecentOrdersQuery
import app.menu4.OrderFragment
import app.ui2.ModelMapper
import com.apollographql.apollo.api.Optional
import wc.ApolloClient
import wc.b_2

/**
 * The ordering API's order queries that account/UserRepository makes (its dqGqlOrderClient): each returns the
 * order fragments with the mapped GraphQL errors; a failed call (no answer) throws.
 */
class OrderClient(val apolloClient: ApolloClient) {

    suspend fun fetchOrder(orderNumber: String): ApiResult<OrderFragment?> = fetchOrderByNumber(orderNumber)

    suspend fun fetchOrderByNumber(orderNumber: String): ApiResult<OrderFragment?> {
        val response = b_2(apolloClient, GetOrderQuery(Optional.present(orderNumber))).a()
        response.exception?.let { throw it }
        // Value and errors are independent: a missing order gives a null value, no errors give
        // null, and both may be set at once.
        return ApiResult(response.c?.order?.orderFragment, response.d?.let { ModelMapper.toItemModels(errors = it) })
    }

    suspend fun fetchOrderHistory(checkoutAccessToken: String, loyaltyAuthenticationToken: String): ApiResult<List<OrderFragment>?> {
        val response = b_2(apolloClient, GetRecentOrdersQuery(Optional.present(checkoutAccessToken), Optional.present(loyaltyAuthenticationToken))).a()
        response.exception?.let { throw it }
        // Null history entries are dropped before mapping; a missing customer or history yields
        // null rather than an empty list.
        return ApiResult(
            response.c?.customer?.orderHistory?.filterNotNull()?.map { it.orderFragment },
            response.d?.let { ModelMapper.toItemModels(errors = it) },
        )
    }
}
