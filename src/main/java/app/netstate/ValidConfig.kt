/*
 * Link configuration holding the MTU, an optional interface name and DNS servers, with a toString
 * labelled Valid.
 */
package app.netstate

import forgotpassword.route.TraceCompat

data class ValidConfig(
    @JvmField
    val mtu: Int,
    @JvmField
    val interfaceName: String?,
    @JvmField
    val dnsServers: List<String>
) : TraceCompat() {
    override fun toString(): String =
        "Valid(mtu=$mtu, interfaceName=$interfaceName, dnsServers=$dnsServers)"
}
