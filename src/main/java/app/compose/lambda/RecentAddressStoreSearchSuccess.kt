/*
 * Result of a store search from a recent address: the found stores as an untyped list, with the
 * dispatch address and the recent user address.
 */
package app.compose.lambda

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel

import java.util.ArrayList

data class RecentAddressStoreSearchSuccess(
    val stores: ArrayList<*>,
    val dispatchAddress: DispatchAddressModel,
    val recentAddress: UserDispatchAddressModel,
) : AddressRecord()
