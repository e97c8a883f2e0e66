/*
 * Turns catalog and GraphQL calls for dispatch into results that callers can use directly. Each
 * suspend method sends one request through dqGqlDispatchClient or graphQlClient and converts the
 * reply, using the country from localeProvider where a cart comes back. Every method catches any
 * Throwable, reports it to Insights under its own action entry, and returns Composer, null or a
 * DispatchError result, so exceptions do not reach callers. The two zip-based searches normalize
 * the zip the same way before calling out. The two cart updates need sharedPreferenceManager to
 * already hold an in-progress cart id.
 */
package app.account

import app.address.toDispatchAddress
import app.auth3.CatalogRepository
import app.auth3.GraphQlApi
import app.cart3.Cart
import app.loyalty.model.toRestaurant
import app.mapping.toDomain
import app.netstate.Insights
import app.preferences.SharedPreferenceManager
import app.store2.Courier
import app.store2.DispatchRestaurantSearchReason
import app.store2.DispatchRestaurantSearchResult
import app.support.Composer
import app.support.DealsDetailViewState
import app.support.ResultState
import app.graphql.StoreDistance
import app.support2.DspSupportContactContent
import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest
import java.math.BigDecimal

/**
 * Keeps no state between calls; each method reads what it needs from the injected clients and
 * preferences at the moment it runs.
 */
class DispatchRepository(
    private val dqGqlDispatchClient: CatalogRepository,
    private val graphQlClient: GraphQlApi,
    private val localeProvider: LocaleProvider,
    private val sharedPreferenceManager: SharedPreferenceManager,
) {

    suspend fun searchStoresByZip(
        brandId: String,
        menuId: String,
        storeCode: String,
        zipCode: String,
        catalogId: String,
        catalogItemId: String?,
        country: DqAppCountry,
    ): ResultState {
        return try {
            // remove whitespace
            var cleanedZipCode = zipCode.filter { !it.isWhitespace() }
            // Stays as the whole cleaned string when there is no dash; the loop below cuts at the
            // first dash, so " 12345 -6789" becomes "12345-6789" and then "12345", and a leading
            // dash as in "-123" leaves an empty string.
            var finalZipCode = cleanedZipCode

            // if dash found, take everything up to but not including the dash
            for (i in cleanedZipCode.indices) {
                if (cleanedZipCode[i] == '-') {
                    finalZipCode = cleanedZipCode.substring(0, i)
                    break
                }
            }
            // getStoreMenu takes its arguments by position, in an order that differs from this
            // method's parameters (catalogItemId comes second), so a change to either list must
            // keep the two aligned; unwrapOrThrow turns a failed reply into an exception for the
            // catch below.
            finalZipCode.let { zipCode ->
                val updatedCart = dqGqlDispatchClient.getStoreMenu(
                    brandId,
                    catalogItemId,
                    menuId,
                    storeCode,
                    zipCode,
                    catalogId,
                    country,
                ).unwrapOrThrow()
                DealsDetailViewState(
                    updatedCart.toDomain(localeProvider.getRestaurantCountry())
                )
            }
        } catch (error: Throwable) {
            // Any failure, including a failed unwrapOrThrow, is logged under
            // CreateDispatchCartAction.ENTRY and mapped to Composer.
            Insights.reportThrowable(error, CreateDispatchCartAction.ENTRY)
            Composer
        }
    }

    suspend fun fetchStore(
        brandId: String,
        menuId: String,
        storeCode: String,
        country: DqAppCountry,
    ): ResultState {
        return try {
            val cart = dqGqlDispatchClient.getStoreByCode(
                brandId,
                storeCode,
                menuId,
                country,
            ).unwrapOrThrow()
            // Same success path as searchStoresByZip: the cart is converted with the restaurant
            // country and wrapped for the caller.
            DealsDetailViewState(
                cart.toDomain(localeProvider.getRestaurantCountry())
            )
        } catch (error: Throwable) {
            // Follows the same failure pattern as searchStoresByZip but is reported under
            // CreateDispatchCartWithAddressIdAction.ENTRY.
            Insights.reportThrowable(error, CreateDispatchCartWithAddressIdAction.ENTRY)
            Composer
        }
    }

    suspend fun getDspSupportContacts(): DspSupportContactContent? {
        try {
            // Uses the user country's language, not the restaurant country used by the cart
            // methods, so the contacts follow the user's language.
            val languageId = localeProvider.getUserCountry().languageId
            // Selects live AppDispatchDspSupportContacts content in that language and asks for the
            // provider, email and phone fields only.
            val query =
                " search(query: \"+contentType:AppDispatchDspSupportContacts +LanguageId:" +
                        languageId +
                        " +live:true\") {   ... on AppDispatchDspSupportContacts { " +
                        "        deliveryServiceProvider         dspEmail         dspPhoneNumber " +
                        "    }" +
                        " } "
            val graphqlQuery = "{ $query }"
            val graphQlQuery = GraphQlRequest(graphqlQuery)
            // A reply without data ends with null here without any report to Insights.
            val contacts =
                graphQlClient.fetchDispatchDspSupportContacts(graphQlQuery).data ?: return null
            // Only the first contact is used; a null or empty contact list also gives null.
            return contacts.contacts?.firstOrNull()?.let {
                DspSupportContactContent(
                    Courier.parseProvider(it.deliveryServiceProvider),
                    it.dspEmail,
                    it.dspPhoneNumber
                )
            }
        } catch (error: Throwable) {
            // After reporting, control falls through to the final return null.
            Insights.reportThrowable(error, DispatchDspSupportContactsAction.ENTRY)
        }
        return null
    }

    suspend fun getUserDispatchAddresses(userId: String): List<UserDispatchAddressModel>? {
        return try {
            val result = dqGqlDispatchClient.getStoreByPhone(userId)
            // A null value gives null, and entries whose toDispatchAddress returns null are
            // dropped, so the list may be shorter than the reply or empty.
            val addresses = result.value?.mapNotNull { it.toDispatchAddress() }
            return if (addresses != null) {
                addresses
            } else {
                null
            }
        } catch (error: Throwable) {
            Insights.reportThrowable(error, UserDispatchAddressesAction.ENTRY)
            return null
        }
    }

    suspend fun searchRestaurantsNearAddress(dispatchAddressModel: DispatchAddressModel): DispatchRestaurantSearchResult {
        return try {
            val lat = dispatchAddressModel.lat
            val lon = dispatchAddressModel.lon
            val streetAddress = dispatchAddressModel.addressFirstLine
            val city = dispatchAddressModel.city
            val zipCode = dispatchAddressModel.zip

            // remove whitespace
            var cleanedZipCode = zipCode.filter { !it.isWhitespace() }
            var finalZipCode = cleanedZipCode

            // if dash found, take everything up to but not including the dash
            for (i in cleanedZipCode.indices) {
                if (cleanedZipCode[i] == '-') {
                    finalZipCode = cleanedZipCode.substring(0, i)
                    break
                }
            }

            val countryCode = dispatchAddressModel.countryCode
            // The search sends both the coordinates and the text address, with the zip truncated
            // as in searchStoresByZip.
            val searchResult =
                dqGqlDispatchClient.searchStoresByLocation(
                    lat,
                    lon,
                    streetAddress,
                    city,
                    finalZipCode,
                    countryCode
                ).unwrapOrThrow()
            val typename = searchResult.searchResult
            // Only entries that are StoreDistance with a non-null store become restaurants; other
            // entries are skipped without error.
            val storesFragment = searchResult.stores

            // Parse restaurants
            val restaurants: List<Restaurant>? = storesFragment?.mapNotNull {
                (it as? StoreDistance)?.store?.let { store -> store.restaurantFragment.toRestaurant(0.0f, "") }
            }
            // Only "Success" carries restaurants, and a null list becomes empty. The two "no
            // stores" names return an empty list with their own reason. Any other name, such as
            // null, yields a DispatchError naming it, which is not sent to Insights because only
            // the catch reports.
            return when (typename) {
                "Success" -> {
                    DispatchRestaurantSearchResult(
                        restaurants ?: emptyList(),
                        DispatchRestaurantSearchReason.SearchSuccess
                    )
                }
                "NoStoresFound" -> {
                    DispatchRestaurantSearchResult(
                        emptyList(),
                        DispatchRestaurantSearchReason.NoStoresFound
                    )
                }
                "NoStoresOpen" -> {
                    DispatchRestaurantSearchResult(
                        emptyList(),
                        DispatchRestaurantSearchReason.NoStoresOpen
                    )
                }
                else -> {
                    DispatchRestaurantSearchResult(
                        emptyList(),
                        DispatchRestaurantSearchReason.DispatchError(
                            Throwable("Unhandled Dispatch restaurant search result response type: $typename")
                        )
                    )
                }
            }
        } catch (error: Throwable) {
            // The thrown error itself travels inside DispatchError, so callers can tell an
            // exception from an unhandled response type.
            Insights.reportThrowable(error, SearchForDeliveryStoresAction.ENTRY)
            return DispatchRestaurantSearchResult(
                emptyList(),
                DispatchRestaurantSearchReason.DispatchError(error)
            )
        }
    }

    suspend fun fetchDispatchDetails(
        menuId: String,
        menuItemId: String?
    ): ResultState {
        // Read before the try, but a null id only fails at the !! inside it, so a missing cart
        // gives a NullPointerException that is reported under UpdateDispatchCartAction.ENTRY and
        // returned as Composer.
        val cartId = sharedPreferenceManager.inProgressCartId

        return try {
            val updatedCart = dqGqlDispatchClient.getMenuItem(
                cartId!!,
                menuId,
                menuItemId,
            ).unwrapOrThrow()
            DealsDetailViewState(
                updatedCart.toDomain(localeProvider.getRestaurantCountry())
            )
        } catch (error: Throwable) {
            Insights.reportThrowable(error, UpdateDispatchCartAction.ENTRY)
            Composer
        }
    }

    suspend fun getDeliveryFee(tipAmount: BigDecimal): ResultState {
        // Same cart-id rule as fetchDispatchDetails: no in-progress cart means a report under
        // UpdateTipAmountAction.ENTRY and Composer.
        val cartId = sharedPreferenceManager.inProgressCartId
        return try {
            // tipAmount is passed through unchanged, and the returned cart is converted like the
            // others.
            val updatedCart = dqGqlDispatchClient.getPriceQuote(
                cartId!!,
                tipAmount
            ).unwrapOrThrow()
            DealsDetailViewState(
                updatedCart.toDomain(localeProvider.getRestaurantCountry())
            )
        } catch (error: Throwable) {
            Insights.reportThrowable(error, UpdateTipAmountAction.ENTRY)
            Composer
        }
    }
}
