/*
 * IPv4 address value whose toString labels it IPv4.
 */
package app.netstate

data class IPv4Address(val address: String) : IpAddress() {
    override fun toString(): String = "IPv4(address=$address)"
}
