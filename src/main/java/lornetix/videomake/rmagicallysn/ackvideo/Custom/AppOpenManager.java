package lornetix.videomake.rmagicallysn.ackvideo.Custom;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ui.AppOpenAdCallback;

import b.o.e_2;
import b.o.h_2;
import b.o.q;
import b.o.r;

import c.f.b.c.a.f_2;
import c.f.b.c.a.o;
import c.f.b.c.a.v.a_2;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

import java.util.Date;

/**
 * Keeps one app-open ad loaded and shows it on start over the most recently started or resumed
 * activity.
 */
public class AppOpenManager implements h_2, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance. Showing is skipped while it is set.
     */
    public static boolean isShowingAd = false;

   public final Application application;
    public a_2 appOpenAd = null;
    public Activity currentActivity;
    public a_2.a_3 loadCallback;
    public long loadTime = 0;


    public AppOpenManager(Application myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        r.j.g.a(this);
    }


    /**
     * Does nothing while an unexpired ad is held. Load failures are ignored, so the next try comes
     * from the next onStart.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new a_2.a_3() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void b(Object ad) {
                        appOpenAd = (a_2) ad;
                        // The timestamp drives the 4-hour expiry in isAdAvailable.
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void a(o loadAdError) {

                    }
                };
        f_2.a_2 request = new f_2.a_2();
        f_2 f_2Request = new f_2(request);
        // 1 = portrait orientation
        a_2.a(
                this.application, SplashActivity.apiUrl, f_2Request,
                1, this.loadCallback);
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // 4 hours is 3,600,000 * 4 = 14,400,000 ms. This is done in long arithmetic, so it cannot
        // overflow.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad older than 4 hours counts as absent and is reloaded on the next start.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @q(e_2.a_2.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            appOpenAd.b(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Safe to call on every start, since loadAd returns early if a fresh ad is already
            // held.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that was not current.
        currentActivity = null;
    }
}
