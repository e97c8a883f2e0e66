/*
 * Wraps Apollo GraphQL operations for dispatch baskets, saved delivery addresses, dispatch store
 * search and cart tips. Each method builds one operation, passes it with the shared ApolloClient
 * to wc.b_2 and executes it. The result is always packed the same way: an AuthResult holding the
 * fragment reached by safe calls through the response data, null if any step is missing, plus the
 * errors mapped by toItemModels, null when the response has no error list. Nullable inputs become
 * Apollo Optional values, so a missing value is left out of the request. No state is kept, so
 * calls need no order.
 */
package app.auth3

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import app.graphql.CreateDispatchBasketMutation
import app.graphql.CreateDispatchBasketWithAddressIdMutation
import app.graphql.DispatchStoresQuery
import app.graphql.FetchUserDeliveryAddressesQuery
import app.graphql.SetCartTipAmountMutation
import app.graphql.UpdateDispatchCartMutation
import java.math.BigDecimal
import mapper.toItemModels
import app.cart.input.ChoiceStatus
import app.graphql.DispatchStores
import app.graphql.SetCartTipAmountData
import app.graphql.UserDeliveryAddress
import app.graphql.UserDeliveryAddressesData
import app.menu4.CartFragment2

class CatalogRepository(private val apolloClient: ApolloClient) {
    suspend fun getStoreMenu(
        cartId: String,
        nonce: String?,
        aptSuite: String,
        zip: String,
        phoneNumber: String,
        state: String,
        dqAppCountry: DqAppCountry?
    ): AuthResult<CartFragment2?> {

        // A null nonce leaves checkoutAccessToken out of the variables instead of sending an
        // explicit null.
        val authToken = if (nonce == null) Optional.Absent else Optional.Present(nonce)

        // Only US and CA map to a ChoiceStatus; any other DqAppCountry, or null, gives null, which
        // omits countryOverride below.
        val choiceStatus = when (dqAppCountry) {
            DqAppCountry.US -> ChoiceStatus.US
            DqAppCountry.CA -> ChoiceStatus.CA

            else -> null
        }
        val dqCountry = if (choiceStatus != null) Optional.Present(choiceStatus) else Optional.Absent

        // The parameters feed differently named fields: aptSuite is sent as streetAddress, zip as
        // city, phoneNumber as zipcode and state as country.
        val data = wc.b_2(
            apolloClient, CreateDispatchBasketMutation(
                restaurantId = cartId,
                checkoutAccessToken = authToken,
                streetAddress = aptSuite,
                city = zip,
                zipcode = phoneNumber,
                country = state,
                countryOverride = dqCountry,
            )
        ).execute()

        return AuthResult(
            data.data?.createDispatchBasket?.cartFragment,
            data.errors?.toItemModels()
        )
    }

    /**
     * Creates a basket from a saved address, sending countryId as addressId. Unlike getStoreMenu,
     * nonce is a required token and is never omitted, while the country override follows the same
     * US/CA rule.
     */
    suspend fun getStoreByCode(
        cartId: String,
        nonce: String,
        countryId: String,
        dqAppCountry: DqAppCountry?,
    ): AuthResult<CartFragment2?> {
        val choiceStatus = when (dqAppCountry) {
            DqAppCountry.US -> ChoiceStatus.US
            DqAppCountry.CA -> ChoiceStatus.CA

            else -> null
        }

        val country = if (choiceStatus == null) Optional.Absent else Optional.Present(choiceStatus)

        val data = wc.b_2(
            apolloClient, CreateDispatchBasketWithAddressIdMutation(
                restaurantId = cartId,
                checkoutAccessToken = nonce,
                addressId = countryId,
                countryOverride = country
            )
        ).execute()

        return AuthResult(
            data.data?.createDispatchBasketWithAddressId?.cartFragment,
            data.errors?.toItemModels()
        )
    }

    /**
     * requestedExpand, currentMile, currentSaltOrPlunder and offset are sent as street, city,
     * zipcode and country, and every variable is always sent.
     */
    suspend fun searchStoresByLocation(
        latitude: Double,
        longitude: Double,
        requestedExpand: String,
        currentMile: String,
        currentSaltOrPlunder: String,
        offset: String
    ): AuthResult<DispatchStores?> {
        val data = wc.b_2(
            apolloClient, DispatchStoresQuery(
                latitude = latitude,
                longitude = longitude,
                street = requestedExpand,
                city = currentMile,
                zipcode = currentSaltOrPlunder,
                country = offset,
            )
        ).execute()

        return AuthResult(
            data.data?.dispatchStores,
            data.errors?.toItemModels()
        )
    }

    /**
     * countryId is sent as the checkoutAccessToken, and both the returned list and its entries may
     * be null.
     */
    suspend fun getStoreByPhone(countryId: String): AuthResult<List<UserDeliveryAddress?>?> {
        val data =
            wc.b_2(apolloClient, FetchUserDeliveryAddressesQuery(checkoutAccessToken = countryId))
                .execute()
        return AuthResult(
            (data.data as? UserDeliveryAddressesData)?.userDeliveryAddresses,
            data.errors?.toItemModels()
        )
    }

    /**
     * aptSuite fills specialInstructions, while phoneNumber fills the aptSuite field; a null
     * phoneNumber leaves that field out.
     */
    suspend fun getMenuItem(cartId: String, aptSuite: String, phoneNumber: String?): AuthResult<CartFragment2?> {
        val instructions = if (phoneNumber == null) Optional.Absent else Optional.Present(phoneNumber)

        val data = wc.b_2(
            apolloClient, UpdateDispatchCartMutation(
                cartId = cartId,
                specialInstructions = aptSuite,
                aptSuite = instructions
            )
        ).execute()

        return AuthResult(data.data?.updateDispatchBasket?.cartFragment, data.errors?.toItemModels())
    }

    suspend fun getPriceQuote(cartId: String, skipTime: BigDecimal): AuthResult<CartFragment2?> {
        // The tip travels as a Float, so the BigDecimal is narrowed; for example, 2.50 becomes
        // 2.5f, and amounts with no exact binary form are rounded.
        val data = wc.b_2(
            apolloClient, SetCartTipAmountMutation(
                basketId = cartId,
                amount = skipTime.toFloat()
            )
        ).execute()

        // If data is not a SetCartTipAmountData, the safe cast gives a null cart, while the errors
        // are still returned.
        return AuthResult(
            (data.data as? SetCartTipAmountData)?.setCartTipAmount?.cartFragment,
            data.errors?.toItemModels()
        )
    }
}
