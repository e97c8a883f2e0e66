package app.auth3

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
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

/**
 * Each call runs one operation and returns its chosen payload together with the mapped errors,
 * without inspecting either.
 */
class CatalogRepository(private val apolloClient: ApolloClient) {
    suspend fun getStoreMenu(
        cartId: String,
        nonce: String?,
        aptSuite: String,
        zip: String,
        phoneNumber: String,
        state: String,
        dqAppCountry: DqAppCountry?
    ): AuthResult {

        // A null nonce is left out of the mutation rather than sent as null. getStoreByCode takes
        // a non-null nonce and always sends it.
        val authToken = if (nonce == null) Optional.Absent else Optional.Present(nonce)

        // Only US and CA have a ChoiceStatus. Any other country, or a null one, leaves
        // countryOverride out of the mutation.
        val choiceStatus = when (dqAppCountry) {
            DqAppCountry.US -> ChoiceStatus.US
            DqAppCountry.CA -> ChoiceStatus.CA

            else -> null
        }
        val dqCountry = if (choiceStatus != null) Optional.Present(choiceStatus) else Optional.Absent

        val data = apolloClient.mutation(
            mutation = CreateDispatchBasketMutation(
                restaurantId = cartId,
                nonce = authToken,
                streetAddress = aptSuite,
                addressLocality = zip,
                addressRegion = phoneNumber,
                postalCode = state,
                countryOverride = dqCountry,
            )
        ).execute()

        return AuthResult(
            data.data?.createDispatchBasket?.cartFetchMost,
            data.errors?.toItemModels()
        )
    }

    suspend fun getStoreByCode(
        cartId: String,
        nonce: String,
        countryId: String,
        dqAppCountry: DqAppCountry?,
    ): AuthResult {
        // This is the same country mapping as in getStoreMenu, so keep the two in step.
        val choiceStatus = when (dqAppCountry) {
            DqAppCountry.US -> ChoiceStatus.US
            DqAppCountry.CA -> ChoiceStatus.CA

            else -> null
        }

        val country = if (choiceStatus == null) Optional.Absent else Optional.Present(choiceStatus)

        val data = apolloClient.mutation(
            mutation = CreateDispatchBasketWithAddressIdMutation(
                restaurantId = cartId,
                nonce = nonce,
                countryId = countryId,
                countryOverride = country
            )
        ).execute()

        return AuthResult(
            data.data?.createDispatchBasketWithAddressId?.cartFetchMost,
            data.errors?.toItemModels()
        )
    }

    suspend fun searchStoresByLocation(
        latitude: Double,
        longitude: Double,
        requestedExpand: String?,
        currentMile: String?,
        currentSaltOrPlunder: String?,
        offset: String?
    ): AuthResult {
        val data = apolloClient.query(
            query = DispatchStoresQuery(
                lat = latitude,
                long = longitude,
                street = requestedExpand,
                addressLocality = currentMile,
                addressRegion = currentSaltOrPlunder,
                postalCode = offset,
            )
        ).execute()

        return AuthResult(
            data.data?.stores,
            data.errors?.toItemModels()
        )
    }

    suspend fun getStoreByPhone(countryId: String?): AuthResult {
        val data =
            apolloClient.query(query = FetchUserDeliveryAddressesQuery(countryId = countryId))
                .execute()
        return AuthResult(
            data.data?.addresses,
            data.errors?.toItemModels()
        )
    }

    suspend fun getMenuItem(cartId: String, aptSuite: String, phoneNumber: String?): AuthResult {
        // phoneNumber fills instructions. When it is null, the field is left out of this mutation.
        val instructions = if (phoneNumber == null) Optional.Absent else Optional.Present(phoneNumber)

        val data = apolloClient.mutation(
            mutation = UpdateDispatchCartMutation(
                cartId = cartId,
                aptSuite = aptSuite,
                instructions = instructions
            )
        ).execute()

        return AuthResult(data.data?.updateDispatchBasket?.getMenuItemResponse, data.errors?.toItemModels())
    }

    /**
     * The tip is sent as a Float, so BigDecimal precision is lost. 3.50 is sent as 3.5f, and
     * amounts with more significant digits than Float holds are rounded.
     */
    suspend fun getPriceQuote(cartId: String, skipTime: BigDecimal): AuthResult {
        val data = apolloClient.mutation(
            mutation = SetCartTipAmountMutation(
                cartId = cartId,
                tipAmount = skipTime.toFloat()
            )
        ).execute()

        // This returns the same cartFetchMost payload shape as both basket-creation mutations.
        return AuthResult(
            data.data?.setCartTipAmount?.cartFetchMost,
            data.errors?.toItemModels()
        )
    }
}
