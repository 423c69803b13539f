package app.ui.handlers;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

public class SaveVideoAdRunnable implements Runnable {

    public final SaveVideoActivity activity;

    public SaveVideoAdRunnable(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
    }

    public void run() {
        activity.progressDialogHelper.dismiss();
        // An ad is shown only for display type "0" or "1", a non-empty gfs2 and a non-null
        // interstitialAd whose isLoaded() is true; in that case closeScreen is skipped here.
        if (activity.appConfig.getDisplayAdType().equalsIgnoreCase("0") || activity.appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!(activity.appConfig.getGfs2().equalsIgnoreCase("") || activity.interstitialAd == null || !activity.interstitialAd.isLoaded())) {
                activity.interstitialAd.show();
                return;
            }
        }
        activity.closeScreen();
    }
}
