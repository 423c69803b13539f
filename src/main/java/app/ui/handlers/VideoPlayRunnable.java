package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

public class VideoPlayRunnable implements Runnable {
    public final VideoPlayActivity activity;

    public VideoPlayRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // progressHelper is dismissed first so it closes on every path.
        activity.progressHelper.dismiss();
        // Only mode "0" with a non-empty getInterstitialAd id and a true isLoaded() calls show(); otherwise
        // openCreatingActivity runs directly.
        if (activity.preferences.getDisplayAdType().equalsIgnoreCase("0")) {
            if (!activity.preferences.getInterstitialAd().equalsIgnoreCase("") && activity.interstitialAd != null
                    && activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            } else {
                activity.openCreatingActivity();
            }
        } else {
            activity.openCreatingActivity();
        }
    }
}
