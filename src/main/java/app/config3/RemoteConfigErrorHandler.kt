/*
 * Passes the repository's current network state to a NetworkInfoCollector; the repository's
 * provider must be an AndroidNetworkStateProvider, or the cast throws.
 */
package app.config3

import app.netstate.AndroidNetworkStateProvider
import app.netstate.NetworkInfoCollector

public class RemoteConfigErrorHandler(
    private val repository: RemoteConfigRepository,
) : (NetworkInfoCollector) -> Unit {
    override fun invoke(
        arguments: NetworkInfoCollector,
    ) {
        arguments.collect((repository.networkStateProvider as AndroidNetworkStateProvider).getNetworkState())
    }
}
