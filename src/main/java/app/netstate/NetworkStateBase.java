/*
 * Abstract base type under which parseLinkProperties stores IPv4Address and IPv6Address values.
 */
package app.netstate;

public abstract class NetworkStateBase {
}
