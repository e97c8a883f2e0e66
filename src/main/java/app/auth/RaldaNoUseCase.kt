package app.auth

import app.account.CartRepository

/**
 * Decides whether the confirm-location sheet is owed for the restaurant of the cart in progress.
 * Once the guest has confirmed or dismissed it, or has just picked the restaurant on the map, the
 * sheet is not shown again for the rest of the session.
 */
class RaldaNoUseCase(
    private val cartRepository: CartRepository,
) {

    @Volatile
    private var confirmed = false

    /**
     * A restaurant was just chosen on the map: the guest picked it knowingly, nothing to confirm.
     */
    operator fun invoke() {
        confirmed = true
    }

    /**
     * Loads the cart when none is held yet, so [shouldConfirmLocation] can see its restaurant.
     */
    suspend fun confirmLocation() {
        if (confirmed || cartRepository.currentCart() != null) return
        cartRepository.refreshInProgressCart(false)
    }

    /**
     * True while a restaurant is selected and the guest has not confirmed it yet.
     */
    fun shouldConfirmLocation(): Boolean =
        !confirmed && cartRepository.cartWithRestaurant.value?.restaurant != null

    fun shouldShowRaldaNoBottomSheet(): Boolean = shouldConfirmLocation()

    /**
     * The sheet was closed, by either of its buttons or a gesture.
     */
    fun onDismiss() {
        confirmed = true
    }
}
