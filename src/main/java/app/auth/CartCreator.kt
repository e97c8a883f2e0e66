package app.auth

import app.account.CartRepository
// The start chain's cart creator, under the name the shrinker left here (app.camera.capture's
// ConfigurableAdapter is the analytics account adapter, another class).
import app.startup.PickupCartCreator as ConfigurableAdapter
import app.cart3.InProgressCart
import app.dispatch.DispatcherProvider
import app.location3.NearbyRestaurantChecker
import app.netstate.AppFlow
import app.netstate.Insights
import app.settings3.AppPreferences
import app.storetime.AvailabilityStatus
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

/**
 * CartCreator: resolves the in-progress cart on app startup.
 * 1. Try to resume the saved in-progress cart, unless it has expired
 * 2. Otherwise find the closest ITP-OPEN restaurant nearby
 * 3. Create a cart at that restaurant
 */
class CartCreator @Inject constructor(
    private val cartRepository: CartRepository,
    private val sharedPreferenceManager: AppPreferences,
    private val nearbyLocationSearchUseCase: NearbyLocationSearchUseCase,
    dispatcher: DispatcherProvider,
    private val cartCreator: ConfigurableAdapter,
    private val userLocationService: NearbyRestaurantChecker
) {
    /**
     * Apart from cancellation, which is rethrown, any throwable from loading or searching,
     * including a malformed saved timestamp, clears the cart and is reported as an unknown error,
     * because no result is passed.
     */
    suspend fun resolveInProgressCart(): InProgressCart? {
        return try {
            loadCurrentCartOrSearchNearbyRestaurants()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            handleCartError(throwable, null)
            null
        }
    }

    /** The in-progress cart under the name the loading screen reads: failures give null. */
    suspend fun resolveInProgressCartSafely(): InProgressCart? = resolveInProgressCart()

    /**
     * Clears the cart and reports the error, typed by the result that failed.
     */
    fun handleCartError(cause: Throwable, result: CartResult?) {
        // The cart is cleared before reporting, so a failed start does not leave a stale cart
        // behind.
        cartRepository.clearCart()
        val errorType = when (result) {
            is CartResultError -> InitializeCartApiError.API_ERROR
            is CartResultFailure -> InitializeCartLocationError.LOCATION_ERROR
            else -> InitializeCartUnknownError.UNKNOWN_ERROR
        }
        Insights.reportThrowable(cause, errorType, null)
    }


    suspend fun loadCurrentCartOrSearchNearbyRestaurants(): InProgressCart? {
        // A saved cart that is still fresh but loads as null also falls through to the nearby
        // search.
        return loadCart() ?: createCartAtNearbyRestaurant()
    }

    private suspend fun loadCart(): InProgressCart? {
        // Without a stored creation time there is no saved cart to resume, and the nearby search
        // runs.
        return sharedPreferenceManager.sharedPreferences.getString("inProgressCartCreatedTime", null)?.let {
            // A saved cart expires one day after it was created
            val createdAt = Instant.parse(it)
            // Expiry is strict. A cart created at 10:00 is resumed until just before 10:00 the
            // next day, and from exactly 10:00 it is cleared.
            val createdAtPlusOneDay = createdAt.plus(Duration.ofDays(1))
            val currentTime = Instant.now()

            if (currentTime.isBefore(createdAtPlusOneDay)) {
                Insights.logMessage(
                    "Loading existing in progress cart",
                    flow = AppFlow.Initialization
                )
                // This returns from loadCart itself, not just from the let block.
                return cartRepository.loadCart()
            } else {
                Insights.logMessage(
                    "Cart expired, clearing in progress cart",
                    flow = AppFlow.Initialization
                )
                cartRepository.clearCart()
                null
            }
        }
    }

    suspend fun createCartAtNearbyRestaurant(): InProgressCart? {
        Insights.logMessage(
            "No in progress cart found",
            flow = AppFlow.Initialization
        )

        // Without the fine location permission no cart is created.
        if (!userLocationService.hasFineLocationPermission()) {
            Insights.logVerbose("Fine location permission not granted, cannot create cart at nearby restaurant")
            cartRepository.clearCart()
            return null
        }
        Insights.logMessage(
            "Attempting to find nearby ITP-OPEN restaurant to create cart",
            flow = AppFlow.Initialization
        )
        // The search runs on the use case's own dispatcher.
        val result = withContext(nearbyLocationSearchUseCase.coroutineDispatcher) {
            nearbyLocationSearchUseCase(
                filterForClosestRestaurantToUser =
                    true
            )
        }

        suspend fun CartResult.handleCartResult(): InProgressCart? = when (this) {
            is CartResultError -> {
                handleCartError(this.exception, this)
                null
            }
            is CartResultFailure -> {
                handleCartError(this.exception, this)
                null
            }
            is CartResultSuccess -> {
                val data = this.restaurants
                // The search already asks for the closest restaurant, but only ITP-OPEN ones
                // qualify here. On equal distances the first in the list wins. An empty or
                // all-closed list gives null.
                val nearestRestaurant = data.filter { it.availabilityStatus == AvailabilityStatus.ITPOpen }
                    .minByOrNull { it.distance }
                if (nearestRestaurant != null) {
                    Insights.logEvent(
                        message = "Found nearby ITP-OPEN restaurant; creating cart",
                        flow = AppFlow.Initialization,
                        mapOf(
                            "RESTAURANT_ID" to nearestRestaurant.restaurantId
                        )
                    )

                    // Whatever fetchPickupOrder returns, including null, becomes the resolved
                    // cart.
                    cartCreator.fetchPickupOrder(
                        restaurantId = nearestRestaurant.restaurantId
                    )
                } else {
                    Insights.logMessage(
                        "No ITP-OPEN restaurants found nearby",
                        flow = AppFlow.Initialization
                    )
                    // Like the permission and error paths, finding no restaurant clears the saved
                    // cart.
                    cartRepository.clearCart()
                    null
                }
            }
        }

        return result.handleCartResult()
    }
}
