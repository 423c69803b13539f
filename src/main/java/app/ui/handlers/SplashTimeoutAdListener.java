package app.ui.handlers;

import c.f.b.c.a.c_2;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

public class SplashTimeoutAdListener extends c_2 {

    public final SplashActivity activity;

    public SplashTimeoutAdListener(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    public void A() {
    }

    /**
     * Opens the dashboard only if not yet navigated, so a repeated callback cannot open it twice.
     */
    public void p() {
        SplashActivity splashActivity = this.activity;
        if (!splashActivity.navigated) {
            splashActivity.openDashboard();
        }
    }

    public void s(int i) {
    }
}
