/*
 * Wraps seven GraphQL operations behind suspend functions that all follow one pattern: build the
 * generated operation from the arguments, pass it with the shared apolloClient to b_2, call a() on
 * that, read a nested field from the result's c, and map the result's d through
 * ModelMapper.toItemModels. Both values go into one ApiResult, so a caller may get data, errors,
 * both or neither. Each method's operation class, not its name, tells which request it sends.
 */
package app.auth3

import app.graphql.ApplyRedeemableToCartMutation
import app.graphql.FetchCartQualifyingRedeemablesQuery
import app.graphql.GetAppliedRedeemableQuery
import app.graphql.GetRewardsHistoryQuery
import app.graphql.LoyaltyAccountWithRedeemablesQuery
import app.graphql.RedeemDealInRestaurantMutation
import app.graphql.RemoveRedeemableFromCartMutation
import app.ui2.ModelMapper
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import wc.b_2
import xc.a

/**
 * Holds no state but the injected client, so no method depends on another having run first.
 */
class ApolloRepository(
    private val apolloClient: ApolloClient
) {
    /**
     * Sends ApplyRedeemableToCartMutation with storeId, redeemableId and token, and returns
     * applyRedeemableToCart.appliedRedeemables.
     */
    suspend fun queryCardBalance(
        storeId: String,
        redeemableId: String,
        token: String
    ): ApiResult<List<app.graphql.RedeemableInput?>?> {
        val query = ApplyRedeemableToCartMutation(storeId, redeemableId, token)
        val result = b_2(apolloClient, query).a()

        // Each ?. step yields null when any level is missing, so an absent payload gives null data
        // rather than an exception.
        val data = result.c?.applyRedeemableToCart?.appliedRedeemables
        // run passes d in as this; errors stays null when d is null.
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }

    /**
     * Sends GetAppliedRedeemableQuery for storeId and returns the fetched cart's
     * appliedRedeemables.
     */
    suspend fun queryOffers(storeId: String): ApiResult<List<GetAppliedRedeemable>?> {
        val query = GetAppliedRedeemableQuery(storeId)
        val result = b_2(apolloClient, query).a()

        val data = result.c?.fetchCart?.appliedRedeemables
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }

    /**
     * Sends FetchCartQualifyingRedeemablesQuery with menuId, storeId and code, and returns the
     * cart's qualifyingRedeemables.
     */
    suspend fun queryProductsByCode(
        menuId: String,
        storeId: String,
        code: String
    ): ApiResult<List<FetchCartQualifyingRedeemable>?> {
        val query = FetchCartQualifyingRedeemablesQuery(menuId, storeId, code)
        val result = b_2(apolloClient, query).a()

        val data = result.c?.fetchCart?.qualifyingRedeemables
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }

    /**
     * Sends GetRewardsHistoryQuery with code and reads rewardsHistory straight off c, with no
     * intermediate object.
     */
    suspend fun queryStoreByCode(code: String): ApiResult<List<GetRewardsHistory>?> {
        val query = GetRewardsHistoryQuery(code)
        val result = b_2(apolloClient, query).a()

        val data = result.c?.rewardsHistory
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }

    suspend fun queryCardDetails(
        locationId: String?,
        menuId: String,
        token: String
    ): ApiResult<CartModel?> {
        // A missing location is sent as an absent input rather than null
        val query = LoyaltyAccountWithRedeemablesQuery(
            menuId,
            token,
            if (locationId == null) Optional.Absent.a else Optional.Present(locationId),
        )
        val result = b_2(apolloClient, query).a()

        // The whole loyaltyAccountWithRedeemables object is returned, typed as CartModel?.
        val data = result.c?.loyaltyAccountWithRedeemables
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }

    /**
     * This sends the redeem-in-restaurant mutation. Accuracy is always wrapped in Optional.Present, so unlike
     * locationId it is never sent as absent.
     */
    suspend fun queryItemQuantity(
        menuId: String,
        menuItemId: String,
        token: String,
        accuracy: Int
    ): ApiResult<app.graphql.CreateRedemption?> {
        val query = RedeemDealInRestaurantMutation(
            menuId,
            menuItemId,
            token,
            Optional.Present(accuracy)
        )

        val result = b_2(apolloClient, query).a()

        // createRedemption comes back as a single object, not a list.
        val data = result.c?.createRedemption
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }

    /**
     * Sends RemoveRedeemableFromCartMutation for appliedId in storeId's cart and returns
     * removeRedeemableFromCart.appliedRedeemables.
     */
    suspend fun queryProfile(
        storeId: String,
        appliedId: String
    ): ApiResult<List<ProfileModel>?> {
        val query = RemoveRedeemableFromCartMutation(
            storeId,
            appliedId
        )

        val result = b_2(apolloClient, query).a()

        val data = result.c?.removeRedeemableFromCart?.appliedRedeemables
        val errors = result.d?.run { ModelMapper.toItemModels(this) }

        return ApiResult(
            data,
            errors
        )
    }
}
