package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.CategoryWiseActivity;

public class CategoryWiseRunnable implements Runnable {
    public final CategoryWiseActivity activity;

    public CategoryWiseRunnable(CategoryWiseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Dismiss progressDialog first so it is closed on either path.
        activity.progressDialog.dismiss();
        // Only mode "0" qualifies here, with the getInterstitialAd id; every other mode goes
        // straight to showAdThenPlay.
        if (activity.config.getDisplayAdType().equalsIgnoreCase("0")) {
            if (!activity.config.getInterstitialAd().equalsIgnoreCase("") && activity.interstitialAd != null && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.showAdThenPlay();
            }
        } else {
            activity.showAdThenPlay();
        }
    }
}
