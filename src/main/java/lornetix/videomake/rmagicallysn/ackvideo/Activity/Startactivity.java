/*
 * Home menu screen. Each of four buttons stores a code in pendingAction and calls
 * handleNavigation. For display ad types "0" and "2", handleNavigation shows a loading dialog and
 * hands over to StartActivityRunnable after 2000 ms; any other value calls navigateToSelected
 * directly. navigateToSelected turns pendingAction into a destination and counts calls to decide
 * when to reload the interstitial. The "queue" URL in AppConfig controls the side layout, the link
 * action and the back-press dialog.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.view.AppConfig;
import app.ui.ProgressDialogHelper;
import app.ui.handlers.StartActivityAdListener;
import app.ui.handlers.StartActivityDialogClick;
import app.ui.handlers.StartActivityLinkClick;
import app.ui.handlers.StartActivityRunnable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import lornetix.videomake.rmagicallysn.ackvideo.R;

public class Startactivity extends AppCompatActivity {
    public AppConfig appConfig;
    public InterstitialAd interstitialAd;
    public ProgressDialogHelper loadingDialog;

    /**
     * Set by the click handlers before handleNavigation runs: 1 opens CategoryActivity, 2 opens
     * MyCreationActivity, 3 opens the queue URL in a custom tab, and 4 opens ChatRoomActivity. Any
     * other value leads nowhere.
     */
    public int pendingAction;

    public LinearLayout sideLayout;
    public ImageView myCreationButton;
    public ImageView createButton;
    public ImageView liveVideoButton;
    public static final int defaultState = 0;
    /**
     * Counts navigations between interstitial reloads. It cycles through 0, 1 and 2.
     */
    public int clickCount = defaultState;

    /**
     * Static entry point shared by all four buttons. It reads pendingAction only indirectly,
     * through navigateToSelected.
     */
    public static void handleNavigation(final Startactivity startactivity) {
        if (startactivity.appConfig.getDisplayAdType().equalsIgnoreCase("0") || startactivity.appConfig.getDisplayAdType().equalsIgnoreCase("2")) {
            startactivity.loadingDialog.show();
            new Handler().postDelayed(new StartActivityRunnable(startactivity), 2000);
        } else
            startactivity.navigateToSelected();
    }

    @Override
    public void onBackPressed() {
        // With a queue URL configured, back opens a promo dialog instead of leaving this screen.
        if (!appConfig.getQueueUrl().equalsIgnoreCase("")) {
            try {
                final Dialog dialog = new Dialog(Startactivity.this, R.style.TransparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialogque);
                // Not cancelable, so only the close image can dismiss the dialog.
                dialog.setCancelable(false);
                ImageView promoImage = dialog.findViewById(R.id.iii);
                ImageView closeImage = dialog.findViewById(R.id.close_img);
                promoImage.setBackgroundResource(R.drawable.q2);
                promoImage.setOnClickListener(new StartActivityLinkClick(Startactivity.this));
                closeImage.setOnClickListener(new StartActivityDialogClick(Startactivity.this, dialog));
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            startActivity(new Intent(Startactivity.this, ContiActivity.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startactivity);
        this.appConfig = new AppConfig(this);
        this.loadingDialog = new ProgressDialogHelper(this);
        // The request is made when any of the three checks returns nonzero, that is when any one
        // permission is missing. Request code is 1.
        if (!(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 1);
        }

        sideLayout = findViewById(R.id.qq1);

        // Hiding the side layout when no queue URL is set keeps action 3 from being triggered with
        // nothing to open.
        if (appConfig.getQueueUrl().equalsIgnoreCase("")) {
            sideLayout.setVisibility(View.GONE);
        }

        // The interstitial is created only for display ad types "0" and "2" and only with a
        // non-empty unit id. Otherwise interstitialAd stays null and reloadAd does nothing.
        if (this.appConfig.getDisplayAdType().equalsIgnoreCase("0") || this.appConfig.getDisplayAdType().equalsIgnoreCase("2")) {
            if (!this.appConfig.getInterstitialAd().equalsIgnoreCase("")) {
                this.interstitialAd = new InterstitialAd(this);
                this.interstitialAd.setAdUnitId(this.appConfig.getInterstitialAd());
                this.interstitialAd.setAdListener(new StartActivityAdListener(this));
                reloadAd();
            }
        }

        if (this.appConfig.getIsBanner().equalsIgnoreCase("0") && !this.appConfig.getBannerAd().equalsIgnoreCase("")) {
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(this.appConfig.getBannerAd());
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest request = new AdRequest(builder);
            if (!(bannerAdView.getAdSize() == null && bannerAdView.getAdUnitId() == null)) {
                bannerAdView.loadAd(request);
            }

            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAdView);
        }
        myCreationButton = findViewById(R.id.creation);
        createButton = findViewById(R.id.create);
        liveVideoButton = findViewById(R.id.live_video);
        // The live-video button is shown only when the "afs_4" preference equals "0".
        if (appConfig.prefs.getString("afs_4", "").equalsIgnoreCase("0")) {
            liveVideoButton.setVisibility(View.VISIBLE);
        } else {
            liveVideoButton.setVisibility(View.GONE);
        }
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                handleNavigation(Startactivity.this);
            }
        });
        sideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 3;
                handleNavigation(Startactivity.this);
            }
        });
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 2;
                handleNavigation(Startactivity.this);
            }
        });
        liveVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 4;
                handleNavigation(Startactivity.this);
            }
        });
    }

    /**
     * A new request is issued only when interstitialAd exists and isLoaded() and isLoading() both return false.
     */
    public void reloadAd() {
        if (this.interstitialAd != null && !this.interstitialAd.isLoaded() && !this.interstitialAd.isLoading()) {
            this.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    public final void navigateToSelected() {

        // Every third navigation reloads the interstitial when enabled
        if (this.appConfig.prefs.getString("gfs_4", "").equalsIgnoreCase("0")) {
            // Traced while "gfs_4" is "0": the first call moves clickCount from 0 to 1 and the
            // second from 1 to 2. The third resets it to 0 and reloads the ad if ad types "0" or
            // "2" are active. The counter is not advanced when "gfs_4" has any other value.
            if (this.clickCount == 2) {
                this.clickCount = defaultState;
                if (this.appConfig.getDisplayAdType().equalsIgnoreCase("0") || this.appConfig.getDisplayAdType().equalsIgnoreCase("2"))
                    reloadAd();
            } else
                this.clickCount++;
        }
        if (this.pendingAction == 1) {
            startActivity(new Intent(this, CategoryActivity.class));
        } else if (this.pendingAction == 2) {
            startActivity(new Intent(this, MyCreationActivity.class));
        } else if (this.pendingAction == 3) {
            // Checked again because pendingAction 3 can be set only from the side layout, which is
            // hidden without a URL.
            if (!appConfig.getQueueUrl().equalsIgnoreCase("")) {
                Intent intent = new Intent("android.intent.action.VIEW");
                Bundle extras = new Bundle();
                // Puts a null session binder extra on the intent, in the custom-tabs format.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                // Targets one fixed browser package for the view intent.
                customTabsIntent.intent.setPackage("com.android.chrome");
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.qucolor));
                Uri uri = Uri.parse(appConfig.getQueueUrl());
                customTabsIntent.intent.setData(uri);
                // Starts the view intent with the queue URL as its data and no options bundle.
                startActivity(customTabsIntent.intent, null);
            }

        } else if (this.pendingAction == 4) {
            startActivity(new Intent(this, ChatRoomActivity.class));
        }
    }

}
