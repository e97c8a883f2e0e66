/*
 * Immutable snapshot of a connected network, holding VPN, metered and internet flags plus link
 * properties, as a subtype of the aliased NetworkState.
 */
package app.netstate

import app.netstate.NetworkState as FindSearchLocationUiKt
import forgotpassword.route.TraceCompat

data class ConnectedState(
    @JvmField
    val isVpn: Boolean,
    @JvmField
    val isMetered: Boolean,
    @JvmField
    val hasInternetConnection: Boolean,
    @JvmField
    val linkProperties: TraceCompat
) : FindSearchLocationUiKt() {
    /**
     * The printed label is Connected, not the class name.
     */
    override fun toString(): String =
        "Connected(isVpn=$isVpn, isMetered=$isMetered, hasInternetConnection=$hasInternetConnection, linkProperties=$linkProperties)"
}
