package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryWiseActivity;

public class CategoryWiseRunnable implements Runnable {
    public final CategoryWiseActivity activity;

    public CategoryWiseRunnable(CategoryWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismiss adsPrefs first so it is closed on either path.
        activity.adsPrefs.dismiss();
        // Only mode "0" qualifies here, with the extra interstitial id; every other mode goes
        // straight to navigateToNext.
        if (activity.appConfig.getAdMode().equalsIgnoreCase("0")) {
            if (!activity.appConfig.getExtraInterstitialId().equalsIgnoreCase("") && activity.adView != null && activity.adView.a()) {
                activity.adView.g();
            } else {
                activity.navigateToNext();
            }
        } else {
            activity.navigateToNext();
        }
    }
}
