package forgotpassword.route

/**
 * The link properties of the active network as AndroidNetworkStateProvider reads them: ValidConfig
 * (MTU, interface name, DNS servers) or EmptyLinkProperties when they could not be read. The
 * shrinker left the type under this name.
 */
abstract class TraceCompat
