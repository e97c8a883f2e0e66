/*
 * Wraps four GraphQL operations for billing accounts: deleting an account, listing available
 * billing methods for a cart, fetching billing accounts and updating the default account. Every
 * method follows the same path: build the operation, hand it with the shared ApolloClient to
 * wc.b_2, run it with a(), then read one value out of response.c. That value goes into an
 * ApiResult, together with response.d converted by ModelMapper.toItemModels when it is non-null.
 * The methods keep no state between calls, so they can be called in any order.
 */
package app.auth3

import app.graphql.AvailableBillingMethodsQuery
import app.graphql.DeleteBillingAccountMutation
import app.graphql.GetBillingAccountsQuery
import app.graphql.UpdateDefaultBillingAccountMutation
import app.menu4.BillingAccount2
import app.menu4.StatusValue
import app.ui2.ModelMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import xc.a

class AuthRepository(
    private val apolloClient: ApolloClient
) {
    /**
     * Despite the method name, this runs DeleteBillingAccountMutation and returns its success
     * flag, which is null whenever response.c or its success value is null.
     */
    suspend fun fetchStatusWithFilters(accessToken: String?, accountId: String?): ApiResult<Boolean?> {
        // A null argument is passed as Optional.Absent.a; only non-null values are wrapped in Optional.Present.
        val checkoutAccessToken = if (accessToken == null) Optional.Absent.a else Optional.Present(accessToken)
        val billingAccountId = if (accountId == null) Optional.Absent.a else Optional.Present(accountId)
        val response = wc.b_2(apolloClient, DeleteBillingAccountMutation(checkoutAccessToken, billingAccountId)).a()
        val success = response.c?.success
        val errors = response.d
        // A null response.d gives an ApiResult with no error list; otherwise the data value is
        // still kept, so a result can carry both data and errors.
        if (errors == null) return ApiResult(success, null)
        return ApiResult(success, ModelMapper.toItemModels(errors))
    }

    /**
     * Returns availableBillingMethods reached through fetchCart, or null if any link in that chain
     * is null.
     */
    suspend fun fetchStatusById(cartId: String): ApiResult<StatusValue?> {
        val availableBillingMethodsQuery = AvailableBillingMethodsQuery(cartId)
        val response = wc.b_2(apolloClient, availableBillingMethodsQuery).a()
        val success = response.c?.fetchCart?.availableBillingMethods
        val errors = response.d
        if (errors == null) return ApiResult(success, null)
        return ApiResult(success, ModelMapper.toItemModels(errors))
    }

    suspend fun fetchAccountsWithFilters(accessToken: String, accountFilter: String): ApiResult<List<BillingAccount2>?> {
        val getBillingAccountsQuery = GetBillingAccountsQuery(accessToken, accountFilter)
        val response = wc.b_2(apolloClient, getBillingAccountsQuery).a()
        // Null list entries are dropped first, then entries whose billingAccountFragment is null;
        // a missing list yields null, while an empty list stays empty.
        val billingAccounts = response.c?.accountsData?.accountsList?.let { accounts ->
            accounts.filterNotNull().mapNotNull { it.billingAccountFragment }
        }
        val errors = response.d
        if (errors == null) return ApiResult(billingAccounts, null)
        return ApiResult(billingAccounts, ModelMapper.toItemModels(errors))
    }

    /**
     * Despite the method name, this runs UpdateDefaultBillingAccountMutation and returns its
     * accountDetails untyped as Any?.
     */
    suspend fun fetchAccountDetails(accessToken: String, accountId: String): ApiResult<Any?> {
        val updateDefaultBillingAccountMutation = UpdateDefaultBillingAccountMutation(accessToken, accountId)
        val response = wc.b_2(apolloClient, updateDefaultBillingAccountMutation).a()
        val success = response.c?.accountDetails
        val errors = response.d
        if (errors == null) return ApiResult(success, null)
        return ApiResult(success, ModelMapper.toItemModels(errors))
    }
}
