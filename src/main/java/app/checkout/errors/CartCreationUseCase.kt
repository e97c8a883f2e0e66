/*
 * Creates a dispatch cart in one of two ways: by searching stores for a street address, or by
 * fetching the store for a restaurant id and a saved address id. Either way the fetched cart goes
 * through saveCart. Any network result other than NetworkSuccess becomes CartResultFailure. Thrown
 * exceptions are logged to Insights and also mapped to CartResultFailure, except
 * CancellationException, which is rethrown so coroutine cancellation still propagates.
 * resolveDispatch does not catch anything itself, so callers needing that protection use
 * safeResolveDispatch.
 */
package app.checkout.errors

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import app.support.NetworkSuccess
import app.netstate.Insights
import app.settings3.AppPreferences
import app.cart3.Cart
import app.store2.CartResultFailure
import app.store2.CartResultSuccess
import app.support.ResultState
import app.account.CartRepository
import app.account.DispatchFeeDisclaimerRepository
import app.account.DispatchRepository
import kotlin.coroutines.cancellation.CancellationException

// Cart creation use-case: resolves a dispatch cart for an address or creates one for a restaurant, then saves it.
class CartCreationUseCase(
    private val dispatchRepository: DispatchRepository,
    private val cartRepository: CartRepository,
    private val disclaimerRepository: DispatchFeeDisclaimerRepository,
    private val sharedPreferenceManager: AppPreferences,
    // Selects which error is logged when saving the cart fails.
    private val cartCreationType: Int
) {

    suspend fun resolveDispatch(
        dqOrderType: String,
        query: DispatchAddressModel,
        appCountry: DqAppCountry
    ): ResultState {

        val addressLine1 = query.addressFirstLine
        val city = query.city
        val zipCode = query.zip
        val countryCode = query.countryCode

        val checkoutAccessToken = sharedPreferenceManager.getCheckoutAccessToken()
        val result = dispatchRepository.searchStoresByZip(
            dqOrderType,
            addressLine1,
            city,
            zipCode,
            countryCode,
            checkoutAccessToken,
            appCountry
        )

        // A failed search returns CartResultFailure without logging anything. The smart cast lets
        // result.value be read as the Cart.
        if (result !is NetworkSuccess) return CartResultFailure
        return saveCart(result.value)
    }

    suspend fun safeResolveDispatch(
        dqOrderType: String?,
        addressQuery: DispatchAddressModel,
        appCountry: DqAppCountry
    ): ResultState {
        return try {
            // A null order type makes the !! throw NullPointerException, which the catch below
            // logs as CreateDispatchCartError before returning failure.
            resolveDispatch(dqOrderType!!, addressQuery, appCountry)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Insights.logException(e, CreateDispatchCartError.INSTANCE)
            CartResultFailure
        }
    }

    suspend fun createDispatchCart(
        restaurantId: String?,
        addressId: String,
        appCountry: DqAppCountry
    ): ResultState {
        Insights.logMessage("Creating dispatch cart with restaurantId: $restaurantId and addressId: $addressId")

        val checkoutAccessToken = sharedPreferenceManager.getCheckoutAccessToken()

        // The checks run in order and only the first failure is logged. For example, a null
        // restaurantId with a blank addressId logs only the restaurant-id error.
        when {
            restaurantId.isNullOrBlank() -> {
                Insights.logError(RecentAddressRestaurantIdNullError.INSTANCE)
                return CartResultFailure
            }
            addressId.isBlank() -> {
                Insights.logError(RecentAddressAddressIdBlankError.INSTANCE)
                return CartResultFailure
            }
            // These early returns let restaurantId and the token be used as non-null in the
            // fetchStore call below.
            checkoutAccessToken == null -> {
                Insights.logError(RecentAddressCheckoutAccessTokenNullError.INSTANCE)
                return CartResultFailure
            }
            else -> Unit
        }

        return try {
            when (val result = dispatchRepository.fetchStore(
                restaurantId,
                addressId,
                checkoutAccessToken,
                appCountry
            )) {
                is NetworkSuccess -> saveCart(result.value)
                else -> CartResultFailure
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // saveCart catches its own exceptions, so this catch mainly covers exceptions thrown
            // by fetchStore.
            Insights.logException(e, RecentAddressCreateDispatchCartWithAddressIdError.INSTANCE)
            CartResultFailure
        }
    }

    suspend fun saveCart(cart: Cart): ResultState {
        return try {
            cartRepository.saveCart(cart)
            // The disclaimer is fetched only after the save succeeds. If this fetch throws, the
            // cart stays saved but the result is CartResultFailure.
            disclaimerRepository.fetchDispatchFeeDisclaimer()
            CartResultSuccess
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // A cartCreationType of 0 logs CreateDispatchBasketSuccessError; any other value logs
            // RecentAddressSuccessfulResultError.
            Insights.logException(e, if (cartCreationType == 0) CreateDispatchBasketSuccessError.INSTANCE else RecentAddressSuccessfulResultError.INSTANCE)
            CartResultFailure
        }
    }
}
