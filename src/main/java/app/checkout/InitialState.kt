/*
 * Nullable starting user, restaurant and store time, a subset of CheckoutConfirmationViewState's
 * fields.
 */
package app.checkout

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.common.domain.user.User
import java.time.LocalDateTime

data class InitialState(
    val user: User?,
    val restaurant: Restaurant?,
    val currentStoreTime: LocalDateTime?,
)
