/*
 * Success result holding a dispatch address; toString prints it under the shorter label Success.
 */
package app.compose.lambda

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel

data class AddressSuccess(val address: DispatchAddressModel) : DeliveryErrorBase() {
    override fun toString(): String = "Success(address=$address)"
}
