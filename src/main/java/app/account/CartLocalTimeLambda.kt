/*
 * Implements a one-argument callback that rebuilds the repository's cart-with-restaurant snapshot
 * with a fresh local time and time mode, and the constructor's switch value decides which branch
 * runs on every call.
 */
package app.account

import app.cart3.Cart
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Recomputes the in-progress cart's local time at the restaurant's UTC offset:
 * branch 0 on a time change, any other branch when a new cart arrives.
 */
class CartLocalTimeLambda(
  private val cartRepository: CartRepository,
  private val switch: Int,
) : Function1<Any?, Unit> {
  override fun invoke(input: Any?) {
    when (switch) {
      0 -> {
          val restaurant = cartRepository.cartWithRestaurant.value?.restaurant
          val timeProvider = cartRepository.timeProvider
          val prevCart = cartRepository.cartWithRestaurant.value
          // The restaurant's fractional hour offset is turned into whole seconds, so -5.5f gives
          // -19800, and a missing restaurant means UTC. If the snapshot is null, copy is skipped
          // and null is written back.
          cartRepository.cartWithRestaurant.value = prevCart?.copy(
            localTime = LocalDateTime.from(
              timeProvider.now().toOffsetDateTime()
                .withOffsetSameInstant(ZoneOffset.ofTotalSeconds((restaurant?.utcOffset ?: 0f).times(3600f).toInt())),
            ),
            timeMode = timeProvider.timeMode(),
          )
      }
      else -> {
          // A non-null input that isn't a Cart fails this cast. A null cart leaves the snapshot
          // untouched.
          val cart = input as Cart?
          val restaurant = cartRepository.cartWithRestaurant.value?.restaurant
          val timeProvider = cartRepository.timeProvider
          if (cart != null) {
            cartRepository.cartWithRestaurant.value = cartRepository.cartWithRestaurant.value?.copy(
              cart = cart,
              localTime = LocalDateTime.from(
                timeProvider.now().toOffsetDateTime()
                  .withOffsetSameInstant(ZoneOffset.ofTotalSeconds((restaurant?.utcOffset ?: 0f).times(3600f).toInt())),
              ),
              timeMode = timeProvider.timeMode(),
            )
          }
      }
    }
  }
}
