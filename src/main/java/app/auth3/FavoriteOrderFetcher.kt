/*
 * Wraps four Apollo GraphQL operations on favorite orders: adding a favorite, adding a favorite's
 * items to a cart, deleting a favorite, and querying the favorites list. Each method turns its
 * nullable strings into optional inputs, hands the operation and the shared client to b_2, calls
 * a() on that, and builds an ApiResult from two parts: data read from c and the output of
 * toItemModels on d. The methods share only the client and need no call order.
 */
package app.auth3

import app.graphql.AddFavoriteItemsToCartMutation
import app.graphql.AddFavoriteMutation
import app.graphql.DeleteFavoriteMutation
import app.graphql.FavoriteOrderQuery
import app.ui2.toItemModels
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrderMetadata
import wc.b_2
import xc.a

class FavoriteOrderFetcher(private val client: ApolloClient) {

    /**
     * Sends AddFavoriteMutation and passes name as the favorite's description.
     */
    suspend fun fetchMetadata(
        basketId: String?,
        name: String?,
        checkoutAuthorizationToken: String?,
    ) = b_2(
        client,
        // A null argument is sent as an absent input, anything else as a present one.
        AddFavoriteMutation(
            checkoutAccessToken = if (checkoutAuthorizationToken == null) Optional.Absent.a else Optional.Present(checkoutAuthorizationToken),
            description = if (name == null) Optional.Absent.a else Optional.Present(name),
            basketId = if (basketId == null) Optional.Absent.a else Optional.Present(basketId),
        ),
    )
        .a()
        .run {
            // The first value is null when either c or addFavorite is null.
            ApiResult(
                c?.addFavorite?.run {
                    // this.name is needed because inside run the parameter name would shadow the
                    // payload's name field.
                    FavoriteOrderMetadata(
                        id = id,
                        name = this.name,
                        restaurantId = restaurantId,
                        storeName = storeName,
                        available = available,
                        isDefault = isDefault,
                    )
                },
                d?.toItemModels(),
            )
        }

    /**
     * basketId fills the mutation's cartId input, and the first value is the returned cartFragment
     * or null.
     */
    suspend fun fetchOrderSummary(
        basketId: String?,
        favoriteId: String?,
        checkoutAuthorizationToken: String?,
    ) = b_2(
        client,
        AddFavoriteItemsToCartMutation(
            checkoutAccessToken = if (checkoutAuthorizationToken == null) Optional.Absent.a else Optional.Present(checkoutAuthorizationToken),
            cartId = if (basketId == null) Optional.Absent.a else Optional.Present(basketId),
            favoriteId = if (favoriteId == null) Optional.Absent.a else Optional.Present(favoriteId),
        ),
    )
        .a()
        .run {
            ApiResult(
                c?.addFavoriteItemsToCart?.cartFragment,
                d?.toItemModels(),
            )
        }

    /**
     * Sends DeleteFavoriteMutation with id as the favoriteId input.
     */
    suspend fun fetchIsFavorite(
        id: String?,
        checkoutAuthorizationToken: String?,
    ) = b_2(
        client,
        DeleteFavoriteMutation(
            checkoutAccessToken = if (checkoutAuthorizationToken == null) Optional.Absent.a else Optional.Present(checkoutAuthorizationToken),
            favoriteId = if (id == null) Optional.Absent.a else Optional.Present(id),
        ),
    )
        .a()
        .run {
            // A null c or a null deleteFavorite both give false, so unlike the other methods this
            // first value is never null.
            ApiResult(
                c?.deleteFavorite ?: false,
                d?.toItemModels(),
            )
        }

    suspend fun fetchFavoriteItems(
        checkoutAuthorizationToken: String?,
    ) = b_2(
        client,
        FavoriteOrderQuery(
            checkoutAccessToken = if (checkoutAuthorizationToken == null) Optional.Absent.a else Optional.Present(checkoutAuthorizationToken),
        ),
    )
        .a()
        .run {
            ApiResult(
                c?.favorites?.mapNotNull {
                    // mapNotNull drops null entries and entries whose fragment comes back null, so
                    // [A, null, B] with B lacking a fragment yields only A's fragment.
                    it?.favoriteOrderFragment
                },
                d?.toItemModels(),
            )
        }
}
