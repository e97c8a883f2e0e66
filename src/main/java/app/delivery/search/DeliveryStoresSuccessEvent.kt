/*
 * Stores found near one dispatch address, kept as one item of the results list.
 */
package app.delivery.search

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.ImmutableList

data class DeliveryStoresSuccessEvent(
    val stores: ImmutableList<RestaurantDisplayModel>,
    val dispatchAddress: DispatchAddressModel,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     * SearchStoresCoroutine sets it and removeStore matches on it.
     */
    var regionCode: String? = null
}
