package app.delivery.search

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import lists.DealsList

data class DeliveryStoresSuccessEvent(
    val stores: DealsList,
    val dispatchAddress: DispatchAddressModel,
) {
    /**
     * Used as the identity in removeStore. Declared outside the constructor, so equals and
     * hashCode ignore it.
     */
    var regionCode: String? = null
}
