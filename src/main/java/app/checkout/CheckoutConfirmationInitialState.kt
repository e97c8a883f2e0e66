package app.checkout

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import java.time.LocalDateTime

/**
 * What the order confirmation loads once when its state starts: the signed-in user, the order's
 * restaurant and the time it was loaded at (ManualFireViewModel emits it, ManualFireStateLambda
 * reads it). A guest has no user.
 */
data class CheckoutConfirmationInitialState(
    val user: User?,
    val restaurant: Restaurant?,
    val currentStoreTime: LocalDateTime?,
)
