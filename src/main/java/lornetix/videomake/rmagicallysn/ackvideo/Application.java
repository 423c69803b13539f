/*
 * Runs once per process at startup. It stores the application context in a static field, creates
 * the NetworkMonitor singleton that CategoryActivity later requires, initializes the Mobile Ads
 * SDK with an empty completion listener and creates an AppOpenManager.
 */
package lornetix.videomake.rmagicallysn.ackvideo;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.network.connectivity.NetworkMonitor;

import lornetix.videomake.rmagicallysn.ackvideo.Custom.AppOpenManager;

public class Application extends android.app.Application {

    public static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // Must run before any activity reads NetworkMonitor.instance; the returned instance is not
        // kept here.
        NetworkMonitor.getInstance(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {

            }
        });

        new AppOpenManager(this);
    }
}
