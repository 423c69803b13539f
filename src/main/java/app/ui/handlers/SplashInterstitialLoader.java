package app.ui.handlers;

import android.util.Log;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

public class SplashInterstitialLoader extends c.f.b.c.a.v.a_2.a_3 {

    public final SplashActivity activity;

    public SplashInterstitialLoader(SplashActivity splashActivity){
        this.activity = splashActivity;
    }

    /**
     * A load failure is logged and the dashboard opened, so the splash does not stay up.
     */
    public void a(c.f.b.c.a.o loadError) {
        Log.e("AdmobBeta", "Error- " + loadError.toString());
        SplashActivity splashActivity = this.activity;
        splashActivity.openDashboard();
    }

    /**
     * obj must be a c.f.b.c.a.v.a_2. Later callbacks go to a new SplashAdListener.
     */
    public void b(Object obj) {
        ((c.f.b.c.a.v.a_2) obj).b(this.activity, new SplashAdListener(this));
    }
}
