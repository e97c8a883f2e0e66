package app.netstate

/**
 * The device's network as AndroidNetworkStateProvider reads it: ConnectedState (with its flags
 * and link properties), NoActiveNetworkState, or UnknownNetworkState when it could not be read.
 * NetworkInfoCollector adds it to a report's context.
 */
abstract class NetworkState
