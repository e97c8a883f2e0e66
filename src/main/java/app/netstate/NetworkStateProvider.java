/*
 * Empty interface implemented by AndroidNetworkStateProvider; it declares no methods.
 */
package app.netstate;

public interface NetworkStateProvider {
}
