/*
 * Startup screen that fetches remote configuration before the app continues. When the network is
 * available, it shows a loading dialog and POSTs the app's package name as "pname" to the
 * config_url string. SplashResponseListener receives the JSON reply, with this activity passed in.
 * openDashboard is the exit path: it marks navigated, dismisses the dialog and replaces this
 * screen with Dashboard_activity. Without a network, the only feedback is a toast, and no request
 * or navigation happens.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import app.util.AppUtils;
import app.view.AppConfig;
import app.ui.ProgressDialogHelper;
import app.ui.handlers.SplashResponseListener;
import app.ui.handlers.SplashTimeoutAdListener;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

import lornetix.videomake.rmagicallysn.ackvideo.R;

public class SplashActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public Context context;
    public static String appOpenAdUnitId = "";
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    public AppConfig appConfig;

    public ProgressDialogHelper loadingDialog;
    /**
     * Set to true only by openDashboard, so it records whether the move to the dashboard has
     * already happened.
     */
    public boolean navigated = false;

    /**
     * Static helper that builds an interstitial on the given activity, with
     * SplashTimeoutAdListener attached. It does nothing when the configured interstitial unit id
     * is empty.
     */
    public static void loadAd(final SplashActivity splashActivity) {
        if (!splashActivity.appConfig.getInterstitialAd().equalsIgnoreCase("")) {
            splashActivity.interstitialAd = new InterstitialAd(splashActivity);
            splashActivity.interstitialAd.setAdUnitId(splashActivity.appConfig.getInterstitialAd());
            splashActivity.interstitialAd.setAdListener(new SplashTimeoutAdListener(splashActivity));
            if (!(splashActivity.interstitialAd == null || splashActivity.interstitialAd.isLoaded() || splashActivity.interstitialAd.isLoading())) {
                splashActivity.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        this.context = this;
        this.appConfig = new AppConfig(this);

        loadingDialog = new ProgressDialogHelper(this.context);
        ProgressDialog progressDialog = new ProgressDialog(this);
        if (AppUtils.isNetworkAvailable(this)) {
            // The dialog stays up until openDashboard dismisses it.
            loadingDialog.show();

            ANRequest.PostRequestBuilder requestBuilder = new ANRequest.PostRequestBuilder<>(getString(R.string.config_url));
            String packageName = getPackageName();

            requestBuilder.mBodyParameterMap.put("pname", packageName);

            // The request is tagged "test" and sent at MEDIUM priority.
            requestBuilder.mTag = "test";
            requestBuilder.mPriority = Priority.MEDIUM;
            new ANRequest<>(requestBuilder).getAsJSONObject(new SplashResponseListener(this));
        } else {
            Toast.makeText(this, "Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dismisses loadingDialog, so the dialog must have been created in onCreate before this is
     * called.
     */
    public final void openDashboard() {
        this.navigated = true;
        loadingDialog.dismiss();
        startActivity(new Intent(this, Dashboard_activity.class));
        finish();
    }

}
