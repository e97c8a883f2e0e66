/*
 * IPv6 address value whose toString labels it IPv6.
 */
package app.netstate

data class IPv6Address(val address: String) : IpAddress() {
    override fun toString(): String = "IPv6(address=$address)"
}
