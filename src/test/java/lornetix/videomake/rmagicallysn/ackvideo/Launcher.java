/*
 * Pumps the main looper until SplashActivity starts another screen, then builds that screen from
 * the recorded intent and prints its visible texts, depth first. If no next screen appears, it
 * prints a note and the run still passes.
 */
package lornetix.videomake.rmagicallysn.ackvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.SplashActivity;
import stub.host.MediaStoreProvider;
import stub.server.StubServer;

/**
 * The host's part of the start: starts the stub server and the media store, launches SplashActivity as
 * Android would, runs its looper until the next screen is up, and prints that screen and its texts.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        Intent next = null;
        // Up to 400 rounds of 50 ms, about 20 s. Each idle runs work posted back to the main
        // looper, and getNextStartedActivity takes the recorded intent off the list.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("No screen followed " + splash.getClass().getSimpleName());
            return;
        }
        // The class comes from the intent's component name. asSubclass throws ClassCastException
        // if it is not an Activity, and a null component throws NullPointerException.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen up: " + screen.getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // isShown needs this view and every ancestor to be visible and attached, so text in hidden
        // branches is skipped, as are empty texts.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
