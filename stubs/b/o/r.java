// Stand-in for AndroidX ProcessLifecycleOwner (shrunk name b.o.r): the process-wide owner j; its lifecycle g
// gets ON_START when the app's first activity starts (started activities go from 0 to 1). It attaches to the
// running Application when an observer is added (a new Application, as in each Robolectric test, starts afresh).
package b.o;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public class r implements Application.ActivityLifecycleCallbacks {
    public static final r j = new r();

    public final e_2 g = new e_2() {
        @Override
        public void a(h_2 observer) {
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                application = current;
                started = 0;
                observers.clear();
                current.registerActivityLifecycleCallbacks(r.this);
            }
            super.a(observer);
        }
    };
    public Application application;
    public int started;

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) g.b(e_2.a_2.ON_START);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
