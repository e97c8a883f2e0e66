package app.netstate

import app.searchflow.FindSearchLocationUiKt
import forgotpassword.route.TraceCompat

data class ConnectedState(
    val isVpn: Boolean,
    val isMetered: Boolean,
    val hasInternetConnection: Boolean,
    val linkProperties: TraceCompat
) : FindSearchLocationUiKt() {
    /**
     * toString uses the Connected(...) label. linkProperties prints through its own toString.
     */
    override fun toString(): String =
        "Connected(isVpn=$isVpn, isMetered=$isMetered, hasInternetConnection=$hasInternetConnection, linkProperties=$linkProperties)"
}
