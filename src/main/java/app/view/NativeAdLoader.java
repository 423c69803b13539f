package app.view;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.widget.LinearLayout;

import c.f.b.c.a.c_2;
import c.f.b.c.a.e_2;
import c.f.b.c.a.x.k;
import c.f.b.c.b.k.d_2;
import c.f.b.c.e.a.bb;
import c.f.b.c.e.a.bl2;
import c.f.b.c.e.a.ck2;
import c.f.b.c.e.a.gl2;
import c.f.b.c.e.a.jk2;
import c.f.b.c.e.a.p5;
import c.f.b.c.e.a.qn2;
import c.f.b.c.e.a.rn2;
import c.f.b.c.e.a.ul2;

import com.google.android.ads.nativetemplates.TemplateView;

import java.util.Arrays;

/**
 * Asks the ad library for a native ad of the stored native id and shows it in the given layout
 * when one comes.
 */
public class NativeAdLoader {

    public void loadNativeAd(Activity activity, LinearLayout layout) {
        request(activity, new AppConfig(activity).getNativeId(), new String[0], new c_2(), new ShowAd(layout));
    }

    /** Sends one native ad request, the way MoreActivity builds it. */
    public static void request(Context context, String unitId, String[] testDevices, c_2 adListener, k.a_2 loadedListener) {
        ul2 builder = new bl2(gl2.j.b, context, unitId, new bb()).b(context, false);
        try {
            builder.z0(new ck2(adListener));
            builder.m5(new p5(loadedListener));
            e_2 adLoader = new e_2(context, builder.k4());
            qn2 requestParams = new qn2();
            requestParams.d.addAll(Arrays.asList(testDevices));
            adLoader.b.d1(jk2.a(adLoader.a, new rn2(requestParams)));
        } catch (RemoteException e) {
            d_2.Y0("Failed to load ad.", e);
        }
    }

    public static class ShowAd implements k.a_2 {
        public final LinearLayout layout;

        public ShowAd(LinearLayout layout) {
            this.layout = layout;
        }

        @Override
        public void m(k ad) {
            TemplateView view = new TemplateView(layout.getContext(), null);
            view.setNativeAd(ad);
            layout.addView(view);
        }
    }
}
