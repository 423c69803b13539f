/*
 * A broadcast receiver that turns each broadcast into a connected or not-connected flag and passes
 * it to a callback. It holds that callback only weakly, so the receiver does not keep it alive.
 */
package app.network.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

public class ConnectivityReceiver extends BroadcastReceiver {
    public WeakReference<ConnectivityCallback> callbackRef;

    @Override
    public void onReceive(Context context, Intent intent) {
        // callbackRef must be set before the first broadcast arrives. If the callback has been
        // collected, the broadcast is ignored.
        ConnectivityCallback callback = this.callbackRef.get();
        if (callback != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            // Counts as connected only when an active network exists and reports both available
            // and connected. No active network gives false.
            boolean isConnected = activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected();
            callback.onConnectivityChanged(isConnected);
        }
    }

    public interface ConnectivityCallback {
        void onConnectivityChanged(boolean isConnected);
    }
}
