package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.ContiActivity;

public class ContiActivityRunnable implements Runnable {
    public final ContiActivity activity;

    public ContiActivityRunnable(ContiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismiss adsPrefs first so it is closed on either path.
        activity.adsPrefs.dismiss();
        // Modes "0" and "1" qualify, using getAltInterstitialId; an empty id, null adView or false
        // a() calls navigateToNext.
        if (activity.appConfig.getAdMode().equalsIgnoreCase("0") || activity.appConfig.getAdMode().equalsIgnoreCase("1")) {
            if (!activity.appConfig.getAltInterstitialId().equalsIgnoreCase("") && activity.adView != null && activity.adView.a()) {
                activity.adView.g();
            } else {
                activity.navigateToNext();
            }
        } else {
            activity.navigateToNext();
        }
    }
}
