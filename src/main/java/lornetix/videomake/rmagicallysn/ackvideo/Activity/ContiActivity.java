package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import b.b.c.h_2;

import c.d.a.l.w.g.c_2;
import c.f.b.c.a.f_2;
import c.f.b.c.a.n;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.ui.handlers.ContiActivityRunnable;
import app.ui.handlers.ContiAdListener;
import app.view.AppConfig;
import app.view.NativeAdLoader;
import app.ui.ProgressDialogHelper;

/**
 * Continue screen with a button to Startactivity, a logo that opens the queue URL when one is set,
 * and optional native and interstitial ads.
 */
public class ContiActivity extends h_2  {

    public static final int DEFAULT_VALUE = 0;
    public ImageView continueButton , logoImage ;
    public ProgressDialogHelper progressDialog;
    public AppConfig config;
    public n interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_conti);
        config = new AppConfig(this);

        progressDialog = new ProgressDialogHelper(this);

        continueButton = findViewById(R.id.btnconti);
        logoImage = findViewById(R.id.imgqq);

        // The logo is hidden when the queue URL is empty, yet the image below is still loaded into
        // it.
        if (config.getQueueUrl().equalsIgnoreCase("")) {
            logoImage.setVisibility(View.GONE);
        }

        c.d.a.b_2.e(this).i(c_2.class)
                .a(c.d.a.h_2.n)
                .v(R.drawable.i2)
                .u((ImageView) findViewById(R.id.imgqq));

        if (!config.getQueueUrl().equalsIgnoreCase("")) {
            logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    b.d.a.c_2 customTabsIntent = new b.d.a.c_2(intent, null);
                    // The tab intent targets only the com.android.chrome package.
                    customTabsIntent.a.setPackage("com.android.chrome");
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.black));

                    customTabsIntent.a(ContiActivity.this, Uri.parse(config.getQueueUrl()));
                }
            });
        } else {
            logoImage.setVisibility(View.GONE);
        }

        // The native ad needs both getIsNative() == "0" and a non-empty native id.
        if (config.getIsNative().equalsIgnoreCase("0")) {
            if (!config.getNativeId().equalsIgnoreCase("")) {
                LinearLayout adLayout = findViewById(R.id.google_nativelay);
                new NativeAdLoader().loadNativeAd(ContiActivity.this, adLayout);
            }
        }

        if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!config.getExtraInterstitialAd().equalsIgnoreCase("")) {
                interstitialAd = new n(this);
                interstitialAd.e(config.getExtraInterstitialAd());
                interstitialAd.d(new ContiAdListener(this));
                if (interstitialAd != null) {
                    // Requests only when both a() and b() return false.
                    if (!interstitialAd.a() && !interstitialAd.b()) {
                        f_2 adRequest = new f_2(new f_2.a_2());
                        interstitialAd.c(adRequest);
                    }
                }
            }
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For ad types "0"/"1", the dialog shows for 2000 ms before ContiActivityRunnable
                // runs. Otherwise Startactivity opens at once.
                if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
                    // Show the progress dialog while the interstitial gets a moment to be ready
                    progressDialog.show();
                    new Handler().postDelayed(new ContiActivityRunnable(ContiActivity.this), 2000);
                } else {
                    openStartActivity();
                }
            }
        });

    }

    public final void openStartActivity() {
        startActivity(new Intent(ContiActivity.this, Startactivity.class));
    }

    /**
     * Back never finishes this activity. It starts Dashboard_activity on top instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ContiActivity.this, Dashboard_activity.class));
    }

}
