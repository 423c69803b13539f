/*
 * Sends a VideoPlayActivity on to openCreatingActivity once its interstitial closes.
 * VideoPlayRunnable calls the same method when no ad is shown.
 */
package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoPlayActivity;

import com.google.android.gms.ads.AdListener;

public class VideoPlayAdListener extends AdListener {
    public final VideoPlayActivity activity;

    public VideoPlayAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.openCreatingActivity();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdLoaded() {

    }

}
