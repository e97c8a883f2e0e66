package app.address

import app.graphql.UserDeliveryAddress
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel

/**
 * A saved delivery address of the user as the dispatch screens hold it; null unless id, street, city and zip
 * code are all non-empty (the building may be missing).
 */
fun UserDeliveryAddress?.toDispatchAddress(): UserDispatchAddressModel? {
    if (this == null) return null
    val id = id
    val street = streetAddress
    val city = city
    val zipCode = zipCode
    if (id.isNullOrEmpty() || street.isNullOrEmpty() || city.isNullOrEmpty() || zipCode.isNullOrEmpty()) return null
    return UserDispatchAddressModel(id, street, building, city, zipCode)
}
