package app.netstate

/** A DNS server's address, IPv4Address or IPv6Address: their common supertype under the name they extend. */
typealias IpAddress = NetworkStateBase
