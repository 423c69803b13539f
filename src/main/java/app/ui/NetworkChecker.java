package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Holds only a context, and connected starts false.
 */
public class NetworkChecker {
    public Context context;
    public ConnectivityManager connectivityManager;
    public boolean connected=false;

    public NetworkChecker(Context context) {
        this.context = context;
    }
}
