/*
 * Runs cart-related GraphQL queries and mutations and turns each response into an ApiResult that
 * holds one extracted item and an optional error list. Each suspend method builds one generated
 * Apollo operation from its arguments, passes it with the shared apolloClient to wc.b_2, calls a()
 * on that, then reads one field out of response.c through null-safe chains. When response.d is
 * present, it is turned into modelError by ModelMapper.fromGraphQLErrors. The methods share only
 * apolloClient, keep no other state and need no call order. Nullable inputs are passed bare,
 * always wrapped in Optional.Present, or switched between Present and Optional.Absent.a, matching
 * each operation's constructor parameter types.
 */
package app.auth3

import app.cart3.DeliveryMode
import app.menu4.CartFragment2
import app.graphql.AddCartItemsMutation
import com.apollographql.apollo.api.Optional
import graphql.AvailableOrderTimesData
import app.graphql.AvailableOrderTimesQuery
import app.graphql.ChangeCartHandoffMethodMutation
import app.graphql.CreateCartFromPreviousOrderMutation
import app.graphql.CreateCartMutation
import app.graphql.FetchCartData2
import app.graphql.FetchCartQuery
import app.graphql.GetEstimatedPointsQuery
import graphql.GetProductRecommendationsData
import app.graphql.GetProductRecommendationsQuery
import app.graphql.RemoveItemFromCartMutation
import app.graphql.SetCartAsapMutation
import app.graphql.SetCartCustomFieldMutation
import app.graphql.SetCartManualFireMutation
import app.graphql.SetCartTimeWantedMutation
import app.graphql.TransferCartMutation
import app.graphql.UpdateCartItemsMutation
import app.graphql.ValidateCartMutation
import app.cart.input.ChangeCartHandoffMethodInput
import app.cart.input.HandoffMethod2
import app.ui2.ModelMapper
import xc.a

/**
 * Runs the cart GraphQL operations and wraps each response's data and errors in an [ApiResult].
 */
class GraphQlApi2(@JvmField val apolloClient: com.apollographql.apollo.ApolloClient) {

    /**
     * cartId and products are passed bare, so nulls reach the mutation unchanged. The cart is null
     * whenever any link in the addCartItems.cartFragment chain is null.
     */
    suspend fun addCartItems(cartId: String?, products: List<CartProductInput2>?): ApiResult<CartFragment2> {
        val mutation = AddCartItemsMutation(cartId = cartId, products = products)
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.addCartItems?.cartFragment
        // The let guard means fromGraphQLErrors runs only for a non-null response.d. A response
        // with neither field set therefore yields an ApiResult whose item and modelError are both
        // null, and every method except changeCartHandoffMethod repeats this pattern.
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun createCart(
        restaurantId: String,
        handoffMethod: DeliveryMode,
        accessToken: String?,
    ): ApiResult<CartFragment2> {
        // handoffMethod is converted by ModelMapper.toServiceType before the mutation is built, so
        // a caller's DeliveryMode never reaches the mutation directly.
        val serviceType = ModelMapper.toServiceType(handoffMethod)
        // A null token selects Optional.Absent.a instead of wrapping the value, so the mutation is built
        // without a token.
        val tokenInput = if (accessToken != null) Optional.Present(accessToken) else Optional.Absent.a
        // restaurantId is sent as serviceFlowId, since the mutation takes no field named after a
        // restaurant.
        val mutation = CreateCartMutation(
            accessToken = tokenInput,
            serviceType = serviceType,
            serviceFlowId = restaurantId,
        )
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.createCart?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    /**
     * The checkout ids are passed bare and ignoreUnavailableProducts goes through unchanged. The
     * token uses the same Present or Absent switch as createCart.
     */
    suspend fun createCartFromPreviousOrder(
        checkoutItemId: String?,
        checkoutOrderId: String?,
        accessToken: String?,
        ignoreUnavailableProducts: Boolean,
    ): ApiResult<CartFragment2> {
        val tokenInput = if (accessToken != null) Optional.Present(accessToken) else Optional.Absent.a
        val mutation = CreateCartFromPreviousOrderMutation(
            checkoutItemId = checkoutItemId,
            checkoutOrderId = checkoutOrderId,
            accessToken = tokenInput,
            ignoreUnavailableProducts = ignoreUnavailableProducts,
        )
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.createCartFromPreviousOrder?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    /**
     * Unlike the mutations, this returns the query's own FetchCartData2.Cart type rather than
     * CartFragment2, read straight from response.c?.cart.
     */
    suspend fun fetchCart(cartId: String?): ApiResult<FetchCartData2.Cart?> {
        val query = FetchCartQuery(cartId = cartId)
        val response = wc.b_2(apolloClient, query).a()
        val cart = response.c?.cart
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    /**
     * The raw HandoffMethod2 and the Float daysOffset go to the query as given, with no
     * ModelMapper conversion as in createCart.
     */
    suspend fun availableOrderTimes(
        serviceType: HandoffMethod2,
        daysOffset: Float,
        serviceFlowId: String?,
    ): ApiResult<AvailableOrderTimesData.AvailableOrderTimes?> {
        val query = AvailableOrderTimesQuery(
            serviceType = serviceType,
            daysOffset = daysOffset,
            serviceFlowId = serviceFlowId,
        )
        val response = wc.b_2(apolloClient, query).a()
        val times = response.c?.availableOrderTimes
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = times, modelError = errors)
    }

    suspend fun getEstimatedPoints(cartId: String?): ApiResult<Long?> {
        val query = GetEstimatedPointsQuery(cartId = cartId)
        val response = wc.b_2(apolloClient, query).a()
        // A null cart and a null estimatedPoints field both end as a null item.
        val points = response.c?.cart?.estimatedPoints
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = points, modelError = errors)
    }

    suspend fun getProductRecommendations(
        cartId: String?,
        page: String?,
        customerId: String?,
        modelId: String?,
    ): ApiResult<GetProductRecommendationsData.Recommendations?> {
        // page is always wrapped in Optional.Present, even when it is null. Apollo then sends an
        // explicit null instead of leaving the argument out, unlike the Present or Absent switches
        // used for the other nullable inputs.
        val query = GetProductRecommendationsQuery(
            cartId = cartId,
            customerId = customerId,
            modelId = modelId,
            page = Optional.Present(page),
        )
        val response = wc.b_2(apolloClient, query).a()
        val recs = response.c?.recommendations
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = recs, modelError = errors)
    }

    suspend fun removeItemFromCart(cartId: String?, itemId: Long): ApiResult<CartFragment2> {
        // A null cartId selects Optional.Absent.a. setCartAsap and similar calls pass cartId straight to
        // the mutation.
        val cartIdInput = if (cartId != null) Optional.Present(cartId) else Optional.Absent.a
        val mutation = RemoveItemFromCartMutation(cartId = cartIdInput, itemId = itemId)
        val response = wc.b_2(apolloClient, mutation).a()
        // The payload field is removeCartItem, not removeItemFromCart, so a rename must follow the
        // generated data class rather than this method's name.
        val cart = response.c?.removeCartItem?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun setCartAsap(cartId: String?): ApiResult<CartFragment2> {
        // cartId is passed bare, so how a null id is handled rests with the mutation's constructor
        // type.
        val mutation = SetCartAsapMutation(cartId = cartId)
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.setCartAsap?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun setCartCustomField(
        cartId: String?,
        key: Long,
        value: String?,
    ): ApiResult<CartFragment2> {
        // A null value selects Optional.Absent.a rather than wrapping null.
        val valueInput = if (value != null) Optional.Present(value) else Optional.Absent.a
        // key is a Long while value is optional. For example, a null value builds the mutation
        // with Optional.Absent.a for value but still sends cartId and key.
        val mutation = SetCartCustomFieldMutation(cartId = cartId, key = key, value = valueInput)
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.setCartCustomField?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    /**
     * canUseManualFire is a non-null Boolean, so it is always sent as Optional.Present(true) or
     * Optional.Present(false), and Optional.Absent.a is never chosen here.
     */
    suspend fun setCartManualFire(cartId: String?, canUseManualFire: Boolean): ApiResult<CartFragment2> {
        val mutation = SetCartManualFireMutation(
            cartId = cartId,
            canUseManualFire = Optional.Present(canUseManualFire),
        )
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.setCartManualFire?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun setCartTimeWanted(
        cartId: String?,
        hour: Int,
        minute: Int,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ): ApiResult<CartFragment2> {
        // The five date and time parts are forwarded as separate Ints with no range check here. A
        // minute of 75 or a month of 13 reaches the mutation unchanged, and any validation happens
        // beyond this method.
        val mutation = SetCartTimeWantedMutation(
            cartId = cartId,
            hour = hour,
            minute = minute,
            year = year,
            month = month,
            dayOfMonth = dayOfMonth,
        )
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.setCartTimeWanted?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun transferCart(fromCartId: String?, toCartId: String?): ApiResult<CartFragment2> {
        val mutation = TransferCartMutation(
            fromCartId = fromCartId,
            toCartId = toCartId,
        )
        val response = wc.b_2(apolloClient, mutation).a()
        // transferCart is taken without a cartFragment step, so that field itself must be a
        // CartFragment2 for the declared return type to compile.
        val cart = response.c?.transferCart
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun updateCartItems(
        cartId: String?,
        updateProducts: List<CartProductInput2>?,
    ): ApiResult<CartFragment2> {
        // Each nullable input is mapped on its own, so either one can be Optional.Absent.a while the other
        // is wrapped.
        val cartIdInput = if (cartId != null) Optional.Present(cartId) else Optional.Absent.a
        val productsInput = if (updateProducts != null) Optional.Present(updateProducts) else Optional.Absent.a
        val mutation = UpdateCartItemsMutation(
            cartId = cartIdInput,
            updateProducts = productsInput,
        )
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.updateCartItems?.cartFragment
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun changeCartHandoffMethod(
        cartId: String,
        handoffMethod: DeliveryMode,
        canUseManualFire: Boolean,
    ): ApiResult<CartFragment2> {
        val serviceType = ModelMapper.toServiceType(handoffMethod)
        // cartId is non-null here, so it always goes through Optional.Present. canUseManualFire is passed
        // bare in this input, while setCartManualFire wraps it in Optional.Present.
        val input = ChangeCartHandoffMethodInput(
            cartId = Optional.Present(cartId),
            serviceType = serviceType,
            canUseManualFire = canUseManualFire,
        )
        val mutation = ChangeCartHandoffMethodMutation(input = input)
        val response = wc.b_2(apolloClient, mutation).a()
        val cart = response.c?.changeCartHandoffMethod?.cartFragment
        // response.d goes to fromGraphQLErrors without the let guard used elsewhere, so what a
        // null d turns into depends on that method.
        val errors = ModelMapper.fromGraphQLErrors(response.d)
        return ApiResult(item = cart, modelError = errors)
    }

    suspend fun validateCart(cartId: String?): ApiResult<String?> {
        val mutation = ValidateCartMutation(cartId = cartId)
        val response = wc.b_2(apolloClient, mutation).a()
        // validateCart is read as a key and value entry, and only its value survives as the String
        // item. The rest of the entry is dropped, and the item is null when the entry is null.
        val keyValueEntry = response.c?.validateCart
        val status = keyValueEntry?.value
        val errors = response.d?.let { ModelMapper.fromGraphQLErrors(it) }
        return ApiResult(item = status, modelError = errors)
    }
}
