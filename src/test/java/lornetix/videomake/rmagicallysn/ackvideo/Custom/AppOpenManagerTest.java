/*
 * Checks AppOpenManager's choice between showing and loading on app start, driven through the
 * ProcessLifecycleOwner stub. restart takes the only activity through stop and start, so the
 * started count goes 1 to 0 to 1 and ON_START fires. hold plants a HeldAd with a back-dated
 * loadTime. HeldAd only records where it was shown and keeps the callback, so the test can report
 * showing and dismissal by hand.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Custom;

import static org.junit.Assert.*;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.Thankyou_act;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    static final long HOUR = 3600000;

    static class HeldAd extends AppOpenAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        @Override
        public void show(Activity activity, FullScreenContentCallback callback) {
            shownOn = activity;
            this.callback = callback;
        }
    }

    private static HeldAd hold(AppOpenManager manager, long age) {
        HeldAd ad = new HeldAd();
        manager.appOpenAd = ad;
        manager.loadTime = System.currentTimeMillis() - age;
        return ad;
    }

    private static void restart(ActivityController<?> screen) {
        screen.pause().stop().restart().resume();
    }

    @Test
    public void appStartLoadsThenShowsHeldAdUntilFourHoursOld() {
        // isShowingAd is static and outlives a test, so it is cleared first.
        AppOpenManager.isShowingAd = false;
        ActivityController<Thankyou_act> screen = Robolectric.buildActivity(Thankyou_act.class).setup();
        AppOpenManager manager = (AppOpenManager) ProcessLifecycleOwner.sInstance.mRegistry.observers.stream().filter(o -> o instanceof AppOpenManager).findFirst().get();
        assertSame(screen.get(), manager.currentActivity);
        assertNotNull(manager.loadCallback);
        // One minute short of four hours counts as fresh, so the restart shows the ad. One minute
        // past, as set further down, it is not shown and a new load callback replaces the old one.
        HeldAd ad = hold(manager, 4 * HOUR - 60000);
        restart(screen);
        assertSame(screen.get(), ad.shownOn);
        ad.callback.onAdShowedFullScreenContent();
        ad.shownOn = null;
        restart(screen);
        assertNull(ad.shownOn);
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        ad = hold(manager, 4 * HOUR + 60000);
        Object before = manager.loadCallback;
        restart(screen);
        assertNull(ad.shownOn);
        assertNotSame(before, manager.loadCallback);
    }
}
