/*
 * Holds a dispatch address as a slot state; toString labels it Address, not AddressState.
 */
package app.compose.lambda

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel

data class AddressState(val address: DispatchAddressModel) : ComposeSlotBase() {
    override fun toString(): String = "Address(address=$address)"
}
