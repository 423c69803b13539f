/*
 * Shows an app-open ad each time the app process comes to the foreground and keeps one ad loaded
 * in between. The constructor registers for per-activity callbacks, which keep currentActivity
 * pointing at the latest started or resumed activity, and for process lifecycle events, whose
 * ON_START calls onStart. onStart shows the cached ad on currentActivity when the static
 * isShowingAd flag is false and the ad is under four hours old; otherwise it calls loadAd. The
 * load callback stores the ad and its load time, which isAdAvailable uses to judge freshness.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Custom;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ui.AppOpenAdCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;

   public final Application application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Milliseconds since the epoch of the last successful load; 0 until an ad loads.
     */
    public long loadTime = 0;


    public AppOpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process-level observer receives ON_START once when the app as a whole enters the
        // foreground, not on every activity switch.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }


    public void loadAd() {
        // Skips the request when a fresh ad is already cached.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAdLoaded(Object ad) {
                        // Only a successful load updates the ad and its timestamp; a failure
                        // changes nothing, so the next foreground start calls loadAd again.
                        appOpenAd = (AppOpenAd) ad;
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        // Requests a portrait app-open ad using the unit id held statically by SplashActivity.
        AppOpenAd.load(
                this.application, SplashActivity.appOpenAdUnitId, adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
    }

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Compares the ad's age against the limit; for 4 hours the limit is 3,600,000 × 4 =
        // 14,400,000 ms.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // An ad older than four hours counts as unavailable, so onStart loads a new one instead of
        // showing it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);
            // The ad is shown on whichever activity was last started or resumed.
            appOpenAd.show(currentActivity, fullScreenContentCallback);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both update the tracked activity, so it follows the activity
        // currently on screen.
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
        // The reference is cleared when any activity is destroyed, whether or not it was the
        // tracked one.
        currentActivity = null;
    }
}
