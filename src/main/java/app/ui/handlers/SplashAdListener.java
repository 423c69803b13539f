package app.ui.handlers;

import c.f.b.c.a.m;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

/**
 * Both b (given an error) and a open the dashboard; c does nothing.
 */
public class SplashAdListener extends m {

    public final SplashInterstitialLoader loader;

    public SplashAdListener(SplashInterstitialLoader splashInterstitialLoader){
        this.loader = splashInterstitialLoader;
    }


    public void b(c.f.b.c.a.a_2 adError) {
        SplashActivity splashActivity = this.loader.activity;
        splashActivity.openDashboard();
    }

    public void c() {
    }

    public void a() {
        SplashActivity splashActivity = this.loader.activity;
        splashActivity.openDashboard();
    }
}
