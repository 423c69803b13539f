package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ContiActivity;

public class ContiActivityRunnable implements Runnable {
    public final ContiActivity activity;

    public ContiActivityRunnable(ContiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismiss progressDialog first so it is closed on either path.
        activity.progressDialog.dismiss();
        // Modes "0" and "1" qualify, using getExtraInterstitialAd; an empty id, null interstitialAd or false
        // isLoaded() calls openStartActivity.
        if (activity.config.getDisplayAdType().equalsIgnoreCase("0") || activity.config.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!activity.config.getExtraInterstitialAd().equalsIgnoreCase("") && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.openStartActivity();
            }
        } else {
            activity.openStartActivity();
        }
    }
}
