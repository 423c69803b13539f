/*
 * Checks library and custom views inside a live Thankyou_act: the SnackbarUtils helper's text,
 * action and timeout, CropAnimator's easing of an ImageCropView's pan, and how the square views
 * measure. Timing relies on Robolectric's paused main looper, which idleFor advances by exact
 * amounts.
 */
package lornetix.videomake.rmagicallysn.ackvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crop.animation.CropAnimator;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.R;
import com.karumi.dexter.listener.SnackbarUtils;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lornetix.videomake.rmagicallysn.ackvideo.Activity.Thankyou_act;
import lornetix.videomake.rmagicallysn.ackvideo.Custom.SquareImageView;
import lornetix.videomake.rmagicallysn.ackvideo.Custom.SqureCardView;
import lornetix.videomake.rmagicallysn.ackvideo.Custom.SqureRelativeLayout;

@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {

    private Thankyou_act screen() {
        return Robolectric.buildActivity(Thankyou_act.class, new Intent(RuntimeEnvironment.getApplication(), Thankyou_act.class)).setup().get();
    }

    @Test
    public void snackbarShowsActsAndTimesOut() {
        Thankyou_act a = screen();
        ViewGroup content = a.findViewById(android.R.id.content);
        List<String> events = new ArrayList<>();
        BaseTransientBottomBar.BaseCallback<Snackbar> callback = new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            public void onDismissed(Snackbar bar, int event) { events.add("dismissed " + event); }
            public void onShown(Snackbar bar) { events.add("shown"); }
        };
        SnackbarUtils.show(a.continueButton, "Camera needed", 1000, "Settings", v -> events.add("action"), callback);
        // The snackbar is added to the content frame as its second child, after the layout's root.
        assertEquals(2, content.getChildCount());
        View bar = content.getChildAt(1);
        assertEquals("Camera needed", ((TextView) bar.findViewById(R.id.snackbar_text)).getText().toString());
        TextView action = bar.findViewById(R.id.snackbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("Settings", action.getText().toString());
        // With a duration of 1000 ms, the bar is still attached after 999 ms and has been removed
        // after one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertSame(content, bar.getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(bar.getParent());

        // -2 is Snackbar.LENGTH_INDEFINITE, so this bar stays until its action is clicked.
        SnackbarUtils.show(a.continueButton, "Again", -2, "Settings", v -> events.add("action"), callback);
        content.getChildAt(1).findViewById(R.id.snackbar_action).performClick();
        assertEquals(1, content.getChildCount());
        // In BaseTransientBottomBar.BaseCallback, dismiss event 2 is DISMISS_EVENT_TIMEOUT and 1
        // is DISMISS_EVENT_ACTION.
        assertEquals(List.of("shown", "dismissed 2", "shown", "action", "dismissed 1"), events);
    }

    private static float[] pan(ImageCropView view) {
        float[] v = new float[9];
        view.mSuppMatrix.getValues(v);
        return new float[]{v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]};
    }

    @Test
    public void cropAnimatorEasesPanToTarget() throws Exception {
        Thankyou_act a = screen();
        ImageCropView half = new ImageCropView(a, null);
        // A 1e7 ms animation started 5e6 ms ago is half done. The pan lands at 70 and -35, 7/8 of
        // the target 80 and -40, which matches a cubic ease-out 1-(1-t)^3 at t=0.5.
        CropAnimator mid = new CropAnimator(half, 1e7, System.currentTimeMillis() - 5_000_000, 80, -40);
        mid.run();
        // Removing any repost of the runnable keeps later frames from moving the pan past the
        // midpoint values checked next.
        half.mHandler.removeCallbacks(mid);
        assertEquals(70, pan(half)[0], 0.01);
        assertEquals(-35, pan(half)[1], 0.01);

        ImageCropView view = new ImageCropView(a, null);
        CropAnimator anim = new CropAnimator(view, 300, System.currentTimeMillis(), 80, -40);
        view.mHandler.post(anim);
        // The animation counts as done once the runnable is no longer queued, and by then the pan
        // must sit exactly on the target.
        TestSupport.waitFor(() -> !view.mHandler.hasCallbacks(anim));
        assertEquals(80, pan(view)[0], 0.001);
        assertEquals(-40, pan(view)[1], 0.001);
    }

    @Test
    public void squareViewsMeasureSquare() {
        Thankyou_act a = screen();
        int w = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), h = View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY);
        View image = new SquareImageView(a, null), layout = new SqureRelativeLayout(a, null), card = new SqureCardView(a, null);
        for (View v : new View[]{image, layout, card}) v.measure(w, h);
        // Measured at 300 wide by 120 tall, SquareImageView squares to the width, while the
        // relative layout and the card view square to the height.
        assertEquals(300, image.getMeasuredHeight());
        assertEquals(300, image.getMeasuredWidth());
        assertEquals(120, layout.getMeasuredWidth());
        assertEquals(120, layout.getMeasuredHeight());
        assertEquals(120, card.getMeasuredWidth());
        assertEquals(120, card.getMeasuredHeight());
    }
}
