package app.ui;

import c.f.b.c.a.a_2;
import c.f.b.c.a.m;

import lornetix.videomake.rmagicallysn.ackvideo.Custom.AppOpenManager;

public class AppOpenAdCallback extends m {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void b(a_2 loadAdError) {
    }

    @Override
    public void a() {
        // Set the ad reference to null so you don't show the ad a second time.
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void c() {
        // Static, so the flag is shared by every AppOpenManager instance.
        AppOpenManager.isShowingAd = true;
    }
}
