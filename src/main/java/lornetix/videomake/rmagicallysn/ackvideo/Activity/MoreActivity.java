package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import b.b.c.h_2;

import c.c.a.e_2;
import c.f.b.c.a.c_2;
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
import c.f.b.c.e.a.vk2;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.ui.handlers.MoreJsonCallback;
import app.view.AppConfig;
import app.view.AppItem;

import java.util.ArrayList;

public class MoreActivity extends h_2 {

    public RecyclerView recyclerView;
    public ArrayList<AppItem>items=new ArrayList<AppItem>();

    public static k nativeAd;
    public AppConfig settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_more);

        settings = new AppConfig(this);
        recyclerView=(RecyclerView)findViewById(R.id.rv);


        String url = getString(R.string.apps_url);
        String pkgname = getPackageName();
        String TAG = "test";
        c.c.a.a_2.c_2 request = new c.c.a.a_2.c_2<>(url);
        request.f.put("pname", pkgname);
        request.d = TAG;
        request.a = e_2.MEDIUM;
        new c.c.a.a_2<>(request).e(new MoreJsonCallback(this));
        // With no native id, the app list request above is still sent and only the native ad setup
        // is skipped.
        if (settings.getNativeId().equalsIgnoreCase("")) {
            return;
        }
        c.f.b.b.n1.e_2.k(this, "context cannot be null");
        vk2 nativeAdOptions = gl2.j.b;
        bb nativeAdOptions1 = new bb();
        // Each builder step below logs a RemoteException and carries on to the next step.
        bl2 loaderTask = new bl2(nativeAdOptions, this, settings.getNativeId(), nativeAdOptions1);
        ul2 builder = (ul2) loaderTask.b(this, false);
        // Load failures are ignored, so nativeAd keeps whatever value it already held.
        c_2 adListener = new c_2() {
            @Override
            public void v(c.f.b.c.a.o error) {
            }
        };
        try {
            builder.z0(new ck2(adListener));
        } catch (RemoteException e) {
            d_2.c1("Failed to set AdListener.", e);
        }
        k.a_2 loadedListener = new k.a_2() {
            @Override
            public void m(k ad) {
                // The loaded ad is kept in a static field, so it stays reachable after this
                // activity finishes.
                nativeAd = ad;
            }
        };
        try {
            builder.m5(new p5(loadedListener));
        } catch (RemoteException e) {
            d_2.c1("Failed to add google native ad listener", e);
        }
        c.f.b.c.a.e_2 adLoader = null;
        try {
            adLoader = new c.f.b.c.a.e_2(this, builder.k4());
        } catch (RemoteException e) {
            d_2.Y0("Failed to build AdLoader.", e);
        }
        qn2 requestParams = new qn2();
        requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        rn2 adRequest = new rn2(requestParams);
        try {
            adLoader.b.d1(jk2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            d_2.Y0("Failed to load ad.", e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leads to Thankyou_act and finishes this screen.
        Intent i=new Intent(MoreActivity.this,Thankyou_act.class);
        startActivity(i);
        finish();
    }
}
