/*
 * Pairs a list of stores with the delivery address they were found for, with equality and hashing
 * based on both values.
 */
package app.compose.lambda

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import java.util.ArrayList

internal class NearbyAddressStoreSearchSuccess(
  val stores: ArrayList<Store>,
  val dispatchAddress: DispatchAddressModel
) : AddressRecord() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NearbyAddressStoreSearchSuccess) return false
    // ArrayList equality checks the size and then each element in order, so a reordered store list
    // counts as a different value.
    if (stores != other.stores) return false
    if (dispatchAddress != other.dispatchAddress) return false
    return true
  }

  override fun hashCode(): Int {
    var result = stores.hashCode()
    result = 31 * result + dispatchAddress.hashCode()
    return result
  }

  override fun toString(): String {
    return "NearbyAddressStoreSearchSuccess(stores=$stores, dispatchAddress=$dispatchAddress)"
  }
}
