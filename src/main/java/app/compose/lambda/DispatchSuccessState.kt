/*
 * Result of a successful nearby store search: the restaurants found and the delivery address they
 * were searched for, which lookUpNearbyStores wraps in NearbyLookupFound.
 */
package app.compose.lambda

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant

internal class DispatchSuccessState(
  val restaurants: List<Restaurant>,
  val dispatchAddress: DispatchAddressModel
) : StoreLookupBase() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DispatchSuccessState) return false
    // Lists compare element by element in order, so the same restaurants in a different order are
    // not equal.
    if (restaurants != other.restaurants) return false
    if (dispatchAddress != other.dispatchAddress) return false
    return true
  }

  override fun hashCode(): Int {
    var result = restaurants.hashCode()
    result = 31 * result + dispatchAddress.hashCode()
    return result
  }

  override fun toString(): String {
    return "Success(restaurants=$restaurants, dispatchAddress=$dispatchAddress)"
  }
}
