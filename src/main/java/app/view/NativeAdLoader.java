/*
 * Sends a native ad request through the ad library's loader classes and passes each loaded ad to a
 * listener. loadNativeAd uses the stored native id, no test devices, a base AdListener and ShowAd.
 * ShowAd wraps the ad in a TemplateView and appends it to the layout. request sets both listeners
 * on the delegate, builds the loader, fills the request parameters and loads; a RemoteException is
 * logged and the request is dropped.
 */
package app.view;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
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

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Arrays;

/**
 * Asks the ad library for a native ad of the stored native id and shows it in the given layout
 * when one comes.
 */
public class NativeAdLoader {

    public void loadNativeAd(Activity activity, LinearLayout layout) {
        // An unset native id gives "" as the unit id. The base AdListener's callbacks do nothing.
        request(activity, new AppConfig(activity).getNativeId(), new String[0], new AdListener(), new ShowAd(layout));
    }

    /** Sends one native ad request, the way MoreActivity builds it. */
    public static void request(Context context, String unitId, String[] testDevices, AdListener adListener, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener) {
        AdLoaderDelegate builder = new AdLoaderBuilderTask(AdLoaderDefaults.INSTANCE.adSize, context, unitId, new AdapterCreator()).createBuilder(context, false);
        // A RemoteException at any step below skips the remaining steps, so no request is sent.
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
            // Both listeners are set before build(), so the built loader carries them.
            builder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(loadedListener));
            AdLoader adLoader = new AdLoader(context, builder.build());
            AdRequestParamsBuilder requestParams = new AdRequestParamsBuilder();
            // The test devices are copied in before the params are built; an empty array adds
            // none.
            requestParams.testDevices.addAll(Arrays.asList(testDevices));
            adLoader.delegate.loadAd(AdRequestPreparer.prepare(adLoader.context, new AdRequestParams(requestParams)));
        } catch (RemoteException e) {
            AdLogger.logError("Failed to load ad.", e);
        }
    }

    /**
     * Each loaded ad adds another TemplateView, and earlier ones are not removed, so repeated
     * loads stack in the layout.
     */
    public static class ShowAd implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        public final LinearLayout layout;

        public ShowAd(LinearLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            // Built with the layout's context and no XML attributes.
            TemplateView view = new TemplateView(layout.getContext(), null);
            view.setNativeAd(ad);
            layout.addView(view);
        }
    }
}
