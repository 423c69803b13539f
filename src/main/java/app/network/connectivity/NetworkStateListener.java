/*
 * A listener interface that NetworkMonitor calls with the current online state.
 */
package app.network.connectivity;

public interface NetworkStateListener {
    void onNetworkStateChanged(boolean connected);
}
