package app.ui.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both a failure to show and a dismissal open the dashboard; being shown does nothing.
 */
public class SplashAdListener extends FullScreenContentCallback {

    public final SplashAppOpenLoadCallback loader;

    public SplashAdListener(SplashAppOpenLoadCallback loader){
        this.loader = loader;
    }


    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loader.activity.openDashboard();
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
        this.loader.activity.openDashboard();
    }
}
