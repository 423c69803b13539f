package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Startactivity;

public class StartActivityRunnable implements Runnable {
    public final Startactivity activity;

    public StartActivityRunnable(Startactivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // loadingDialog is dismissed first so it closes on every path, whether interstitialAd.show()
        // runs or navigation happens directly.
        activity.loadingDialog.dismiss();
        // Show the interstitial only in ad modes "0" and "2" when it has an id and is loaded
        if (activity.appConfig.getDisplayAdType().equalsIgnoreCase("0") || activity.appConfig.getDisplayAdType().equalsIgnoreCase("2")) {
            // An empty getInterstitialAd id, a null interstitialAd or a false isLoaded() falls back to
            // navigateToSelected.
            if (!activity.appConfig.getInterstitialAd().equalsIgnoreCase("") && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.navigateToSelected();
            }
        } else {
            activity.navigateToSelected();
        }
    }
}
