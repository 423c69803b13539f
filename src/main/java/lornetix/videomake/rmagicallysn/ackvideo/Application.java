package lornetix.videomake.rmagicallysn.ackvideo;

import android.content.Context;

import c.f.b.b.n1.e_2;
import c.f.b.c.a.z.c_2;

import app.network.connectivity.NetworkMonitor;

import lornetix.videomake.rmagicallysn.ackvideo.Custom.AppOpenManager;

public class Application extends android.app.Application {

    public static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so code reading Application.appContext later finds it.
        appContext = getApplicationContext();
        // Creates the monitor singleton. CategoryActivity throws if it does not exist yet.
        NetworkMonitor.getInstance(this);
        e_2.r(this, new c_2() {
            @Override
            public void a(c.f.b.c.a.z.b_2 status) {

            }
        });

        new AppOpenManager(this);
    }
}
