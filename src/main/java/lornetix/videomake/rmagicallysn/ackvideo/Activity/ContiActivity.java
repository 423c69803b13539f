/*
 * A full-screen gate screen with a continue button, an optional animated logo that opens the
 * configured queue URL in a custom tab, a native ad and an interstitial, each enabled by AppConfig
 * values. Continue either shows the progress dialog and posts ContiActivityRunnable after 2000 ms,
 * or opens Startactivity directly, depending on the display ad type. Back starts
 * Dashboard_activity rather than finishing this screen.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.ui.handlers.ContiActivityRunnable;
import app.ui.handlers.ContiAdListener;
import app.view.AppConfig;
import app.view.NativeAdLoader;
import app.ui.ProgressDialogHelper;

public class ContiActivity extends AppCompatActivity  {

    public static final int DEFAULT_VALUE = 0;
    public ImageView continueButton , logoImage ;
    public ProgressDialogHelper progressDialog;
    public AppConfig config;
    public InterstitialAd interstitialAd;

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

        // The logo is hidden when no queue URL is set. The check at the click setup repeats this
        // and otherwise wires the click.
        if (config.getQueueUrl().equalsIgnoreCase("")) {
            logoImage.setVisibility(View.GONE);
        }

        // The GIF is loaded into imgqq even when the logo has just been hidden.
        Glide.with(this).as(GifDrawable.class)
                .apply(RequestBuilder.DECODE_TYPE_GIF)
                .load(R.drawable.i2)
                .into((ImageView) findViewById(R.id.imgqq));

        if (!config.getQueueUrl().equalsIgnoreCase("")) {
            logoImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a custom-tab view intent with a null session binder, the instant-apps
                    // flag and a black toolbar, pins it to one browser package, and launches the
                    // configured URL with it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Bundle extras = new Bundle();
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(extras);
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.black));

                    customTabsIntent.launchUrl(ContiActivity.this, Uri.parse(config.getQueueUrl()));
                }
            });
        } else {
            logoImage.setVisibility(View.GONE);
        }

        // A native ad is loaded into google_nativelay only when isNative is "0" and a native id is
        // set.
        if (config.getIsNative().equalsIgnoreCase("0")) {
            if (!config.getNativeId().equalsIgnoreCase("")) {
                LinearLayout adLayout = findViewById(R.id.google_nativelay);
                new NativeAdLoader().loadNativeAd(ContiActivity.this, adLayout);
            }
        }

        if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
            // Uses the extra interstitial unit. With no unit, interstitialAd stays null.
            if (!config.getExtraInterstitialAd().equalsIgnoreCase("")) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(config.getExtraInterstitialAd());
                interstitialAd.setAdListener(new ContiAdListener(this));
                if (interstitialAd != null) {
                    // Requests only when both isLoaded() and isLoading() return false.
                    if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                        interstitialAd.loadAd(adRequest);
                    }
                }
            }
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
                    // Show the progress dialog while the interstitial gets a moment to be ready
                    progressDialog.show();
                    // After 2000 ms ContiActivityRunnable runs with this activity, and what
                    // follows is up to that class.
                    new Handler().postDelayed(new ContiActivityRunnable(ContiActivity.this), 2000);
                } else {
                    openStartActivity();
                }
            }
        });

    }

    /**
     * Starts Startactivity without finishing this screen, so it stays on the back stack.
     */
    public final void openStartActivity() {
        startActivity(new Intent(ContiActivity.this, Startactivity.class));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so each back press starts a new Dashboard_activity
        // and this screen stays open.
        startActivity(new Intent(ContiActivity.this, Dashboard_activity.class));
    }

}
