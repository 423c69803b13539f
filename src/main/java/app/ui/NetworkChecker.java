/*
 * Queries ConnectivityManager afresh on each isConnected call and stores the latest answer in
 * connected.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the active network is connected; connected starts false.
 */
public class NetworkChecker {
    public Context context;
    public ConnectivityManager connectivityManager;
    public boolean connected=false;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // No active network yields false, as does a network that exists but is not connected.
        connected = info != null && info.isConnected();
        return connected;
    }
}
