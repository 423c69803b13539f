/*
 * Builds the dashboard screen. It reads ad settings from AppConfig and may load a native ad and an
 * interstitial. It then posts this app's package name to the apps URL, and DashboardJsonCallback
 * receives the JSON reply along with this activity. The start button either shows the loading
 * dialog and hands control to DashboardRunnable two seconds later, or opens ContiActivity at once.
 * Rate and share launch external intents, and back moves on to MoreActivity. items, recyclerView,
 * interstitialAd and loadingDialog are public fields on the activity that these handler objects
 * receive.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.ProgressDialogHelper;
import app.ui.handlers.DashboardAdListener;
import app.ui.handlers.DashboardJsonCallback;
import app.ui.handlers.DashboardRunnable;
import app.view.AppConfig;
import app.view.AppItem;
import app.view.NativeAdLoader;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.ArrayList;

public class Dashboard_activity extends AppCompatActivity {
    public ImageView start;
    public AppConfig settings;
    public static final int DEFAULT_INT;
    public  ArrayList<AppItem> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView rate;
    public ImageView share;
    public InterstitialAd interstitialAd;
    public ProgressDialogHelper loadingDialog;

    static {
        DEFAULT_INT = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar. MoreActivity and
        // MyCreationActivity set the same flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dashboard_activity);

        settings = new AppConfig(this);
        loadingDialog = new ProgressDialogHelper(this);


        // The native ad loads only when the native setting is "0" and a native id is configured.
        // The AppConfig getters must return non-null strings, because equalsIgnoreCase is called
        // on their results.
        if (settings.getIsNative().equalsIgnoreCase("0")) {
            if (!settings.getNativeId().equalsIgnoreCase("")) {
                NativeAdLoader nativeAdLoader = new NativeAdLoader();
                nativeAdLoader.loadNativeAd(this,findViewById(R.id.google_nativelay));

            }
        }

        // The interstitial is created only when the display ad type is "0" and the gfs2 unit id is
        // non-empty. The start click checks the same "0" value to decide whether to go through the
        // loading dialog.
        if (settings.getDisplayAdType().equalsIgnoreCase("0")) {
            if (!settings.getGfs2().equalsIgnoreCase("")) {
                this.interstitialAd = new InterstitialAd(this);
                this.interstitialAd.setAdUnitId(settings.getGfs2());
                this.interstitialAd.setAdListener(new DashboardAdListener(this));
                // A load is requested only when the interstitial is neither already loaded nor
                // currently loading.
                if (!(this.interstitialAd == null || this.interstitialAd.isLoaded() || this.interstitialAd.isLoading())) {
                    this.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                }
            }
        }

        this.start = findViewById(R.id.start);
        this.rate = findViewById(R.id.rate);
        this.share = findViewById(R.id.share);
        recyclerView=findViewById(R.id.recyclerView);
        String url = getString(R.string.apps_url);
        String pkgname = getPackageName();
        String TAG = "test";
        // Sends a POST to the apps_url string resource with the form field "pname" set to this
        // package name, tag "test" and medium priority. The reply arrives later, off this call, in
        // DashboardJsonCallback.
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);
        request.mBodyParameterMap.put("pname", pkgname);
        request.mTag = TAG;
        request.mPriority = Priority.MEDIUM;
        new ANRequest<>(request).getAsJSONObject(new DashboardJsonCallback(this));


        this.start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With ad type "0", the dialog appears and DashboardRunnable runs 2000 ms later.
                // The Handler is created inside onClick, so the runnable runs on the UI thread.
                // Any other ad type opens ContiActivity immediately.
                if (settings.getDisplayAdType().equalsIgnoreCase("0")) {
                    // show the loading dialog, then continue after a short delay
                    loadingDialog.show();
                    new Handler().postDelayed(new DashboardRunnable(Dashboard_activity.this), 2000);
                } else {
                    openContiActivity();
                }
            }
        });
        this.rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Dashboard_activity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        this.share.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Tiki-Tik Short Video");
                    // The store link uses a package id written out literally rather than
                    // getPackageName(). Any exception from building or launching the chooser is
                    // swallowed without feedback.
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n"+"https://play.google.com/store/apps/details?id="+"lornetix.videomake.rmagicallysn.ackvideo"+"\n\n");
                    Dashboard_activity.this.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back opens MoreActivity and finishes this activity, so the dashboard is not left on the
        // back stack.
        Intent more = new Intent(Dashboard_activity.this, MoreActivity.class);
        startActivity(more);
        finish();
    }

    /**
     * Called from the start click when the ad type is not "0". It starts ContiActivity without
     * finishing this activity.
     */
    public final void openContiActivity() {
        startActivity(new Intent(this, ContiActivity.class));
    }
}
