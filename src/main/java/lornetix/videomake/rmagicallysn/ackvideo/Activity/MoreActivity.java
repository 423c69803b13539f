/*
 * Builds the "more" screen. First it posts the package name to the apps URL exactly as the
 * dashboard does, and MoreJsonCallback receives the reply with this activity. Then, if a native ad
 * id is configured, it assembles a native ad loader step by step from internal ads classes: a
 * builder delegate, a failure listener, a loaded-ad listener, the AdLoader and the request
 * parameters, followed by the load. A loaded ad is kept in the static nativeAd field. Back leads
 * to Thankyou_act.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.internal.ads.AdLogger;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdLoaderBuilderTask;
import com.google.android.gms.internal.ads.AdListenerWrapper;
import com.google.android.gms.internal.ads.AdLoaderDefaults;
import com.google.android.gms.internal.ads.AdRequestPreparer;
import com.google.android.gms.internal.ads.UnifiedNativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdRequestParamsBuilder;
import com.google.android.gms.internal.ads.AdRequestParams;
import com.google.android.gms.internal.ads.AdLoaderDelegate;
import com.google.android.gms.internal.ads.AdSizeParcel;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.ui.handlers.MoreJsonCallback;
import app.view.AppConfig;
import app.view.AppItem;

import java.util.ArrayList;

public class MoreActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ArrayList<AppItem>items=new ArrayList<AppItem>();

    /**
     * Static, so the last loaded native ad outlives this activity instance. Each successful load
     * replaces it.
     */
    public static UnifiedNativeAd nativeAd;
    public AppConfig settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_more);

        settings = new AppConfig(this);
        recyclerView=findViewById(R.id.rv);


        String url = getString(R.string.apps_url);
        String pkgname = getPackageName();
        String TAG = "test";
        ANRequest.PostRequestBuilder request = new ANRequest.PostRequestBuilder<>(url);
        request.mBodyParameterMap.put("pname", pkgname);
        request.mTag = TAG;
        request.mPriority = Priority.MEDIUM;
        new ANRequest<>(request).getAsJSONObject(new MoreJsonCallback(this));
        // With no native id, setup ends here. The list request above has already been sent in
        // either case.
        if (settings.getNativeId().equalsIgnoreCase("")) {
            return;
        }
        Preconditions.checkNotNull(this, "context cannot be null");
        // The default ad size from AdLoaderDefaults and the configured native id go into the
        // builder task, which produces the AdLoaderDelegate that all later steps configure.
        AdSizeParcel adSize = AdLoaderDefaults.INSTANCE.adSize;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderTask loaderTask = new AdLoaderBuilderTask(adSize, this, settings.getNativeId(), adapterCreator);
        AdLoaderDelegate builder = loaderTask.createBuilder(this, false);
        // The failure callback is empty, so a failed load leaves nativeAd as it was: null, or the
        // previous ad.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
            }
        };
        // Each remote call is wrapped separately. A RemoteException is logged through AdLogger and
        // the following steps still run.
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to set AdListener.", e);
        }
        // On a successful load the ad is stored in the static field. Nothing here displays it.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                nativeAd = ad;
            }
        };
        try {
            builder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to add google native ad listener", e);
        }
        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(this, builder.build());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
        }
        // The request carries one test-device id. AdRequestPreparer.prepare turns the parameters
        // into the loader's request form, using the loader's context, before delegate.loadAd sends
        // it.
        AdRequestParamsBuilder requestParams = new AdRequestParamsBuilder();
        requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestParams adRequest = new AdRequestParams(requestParams);
        try {
            adLoader.delegate.loadAd(AdRequestPreparer.prepare(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens Thankyou_act and finishes this screen.
        Intent intent=new Intent(MoreActivity.this,Thankyou_act.class);
        startActivity(intent);
        finish();
    }
}
