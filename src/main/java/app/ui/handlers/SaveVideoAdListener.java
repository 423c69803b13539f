package app.ui.handlers;

import com.google.android.gms.ads.AdListener;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SaveVideoActivity;

public class SaveVideoAdListener extends AdListener {

    public final SaveVideoActivity activity;

    public SaveVideoAdListener(SaveVideoActivity saveVideoActivity){
        this.activity = saveVideoActivity;
    }

    public void onAdLoaded(){
    }

    /**
     * Leaves the save screen when onAdClosed is called; onAdLoaded does nothing.
     */
    public void onAdClosed() {
        activity.closeScreen();
    }
}
