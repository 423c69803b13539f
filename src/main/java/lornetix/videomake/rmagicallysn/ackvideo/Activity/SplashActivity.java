package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import app.view.AppConfig;
import app.ui.ProgressDialogHelper;
import app.ui.handlers.SplashResponseListener;
import app.ui.handlers.SplashTimeoutAdListener;

import b.b.c.h_2;

import c.c.a.e_2;
import c.f.b.c.a.f_2;
import c.f.b.c.a.n;

import lornetix.videomake.rmagicallysn.ackvideo.R;

/**
 * Entry screen. With a network connection it requests app details from the server and then opens
 * Dashboard_activity.
 */
public class SplashActivity extends h_2 {
    public n interstitialAd;
    public Context context;
    public static String apiUrl = "";
    public c.f.b.c.a.v.a_2.a_3 nativeAd;
    public AppConfig appConfig;

    public ProgressDialogHelper adsPrefs;
    public boolean navigated = false;

    /**
     * An interstitial is created only when the interstitial unit id is non-empty.
     */
    public static void loadAd(final SplashActivity splashActivity) {
        if (!splashActivity.appConfig.getInterstitialAd().equalsIgnoreCase("")) {
            splashActivity.interstitialAd = new n(splashActivity);
            splashActivity.interstitialAd.e(splashActivity.appConfig.getInterstitialAd());
            splashActivity.interstitialAd.d(new SplashTimeoutAdListener(splashActivity));
            n ad = splashActivity.interstitialAd;
            if (!(ad == null || ad.a() || splashActivity.interstitialAd.b())) {
                ad = splashActivity.interstitialAd;
                ad.c(new f_2(new f_2.a_2()));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_splash);
        this.context = this;
        this.appConfig = new AppConfig(this);

        adsPrefs = new ProgressDialogHelper(this.context);
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Without a connection, only a toast is shown and the screen does not navigate anywhere.
        if (c.f.b.d.a_2.a(this)) {
            adsPrefs.show();

            c.c.a.a_2.c_2 requestBuilder = new c.c.a.a_2.c_2<>(getString(R.string.config_url));
            String package_ = getPackageName();

            // The server request is keyed by this app's package name.
            requestBuilder.f.put("pname", package_);

            requestBuilder.d = "test";
            requestBuilder.a = e_2.MEDIUM;
            new c.c.a.a_2<>(requestBuilder).e(new SplashResponseListener(this));
        } else {
            Toast.makeText(this, "Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openDashboard() {
        // Set before the dialog is dismissed and Dashboard_activity is started.
        this.navigated = true;
        adsPrefs.dismiss();
        startActivity(new Intent(this, Dashboard_activity.class));
        finish();
    }

}
