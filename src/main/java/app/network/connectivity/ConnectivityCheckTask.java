package app.network.connectivity;

import android.os.AsyncTask;

import lornetix.videomake.rmagicallysn.ackvideo.Application;

import app.util.AppUtils;

/**
 * Confirms off the main thread that the active network is connected, then hands the answer to the
 * callback on the main thread.
 */
public class ConnectivityCheckTask extends AsyncTask<Void, Void, Boolean> {
    public final Callback<Boolean> callback;

    public ConnectivityCheckTask(Callback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return AppUtils.isNetworkAvailable(Application.appContext);
    }

    @Override
    protected void onPostExecute(Boolean connected) {
        callback.onResult(connected);
    }
}
