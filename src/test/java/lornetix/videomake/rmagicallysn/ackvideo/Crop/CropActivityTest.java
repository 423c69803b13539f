/*
 * Drives CropActivity under Robolectric and checks the picture it returns. open writes a 400×400
 * blue PNG with a red band from x=80 to x=320, sets the static video and slot, and resumes the
 * activity with the file path as the "mUrl" Uri. done presses done and asserts RESULT_OK with a
 * "cropUrl" under files/.temp that decodes to 144×256. Pixel samples of that output tell crop mode
 * from full mode.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Crop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.VideoDetails;
import app.ui.PlayerActivity;
import lornetix.videomake.rmagicallysn.ackvideo.Activity.VideoCreatingActivity;
import lornetix.videomake.rmagicallysn.ackvideo.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    CropActivity open(int slot) throws Exception {
        PlayerActivity.selectedVideo = new VideoDetails("1", "Love Frames", "love_frames", "", "", 540, 960, "t1.zip", "306", 256, 144, 4, 2);
        VideoCreatingActivity.selectedPosition = slot;
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawRect(80, 0, 320, 400, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Robolectric.buildActivity(CropActivity.class, new Intent(RuntimeEnvironment.getApplication(), CropActivity.class)
                .putExtra("mUrl", Uri.parse(file.getPath()))).setup().get();
    }

    Bitmap done(CropActivity crop, String name) {
        crop.doneButton.performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String url = shadowOf(crop).getResultIntent().getStringExtra("cropUrl");
        assertEquals(new File(crop.getFilesDir(), ".temp/" + name).getPath(), url);
        Bitmap out = BitmapFactory.decodeFile(url);
        assertEquals(144, out.getWidth());
        assertEquals(256, out.getHeight());
        return out;
    }

    static boolean is(int color, int pixel) {
        // Tolerant colour match: the red and blue channel gaps must sum under 60, and green is
        // ignored. For example, (230,0,20) against pure red gives 25+20=45, which counts as a
        // match.
        return Math.abs(Color.red(color) - Color.red(pixel)) + Math.abs(Color.blue(color) - Color.blue(pixel)) < 60;
    }

    @Test
    public void cropModeCutsTheSlotRatioFromTheCentreAndBackCancels() throws Exception {
        Bitmap out = done(open(1), "image1.png");
        // A centred 9:16 cut of the 400×400 photo is 225 wide, from x 87.5 to 312.5, which lies
        // inside the red band, so both sampled points are red.
        assertTrue(is(Color.RED, out.getPixel(3, 128)) && is(Color.RED, out.getPixel(140, 128)));
        CropActivity crop = open(0);
        crop.backButton.performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertFalse(shadowOf(crop).getResultIntent().hasExtra("cropUrl"));
    }

    @Test
    public void fullModeShowsTheWholePhotoOverItsBlur() throws Exception {
        CropActivity crop = open(0);
        crop.fullButton.performClick();
        assertEquals(View.GONE, crop.cropView.getVisibility());
        assertEquals(View.VISIBLE, crop.fullLayout.getVisibility());
        TestSupport.waitFor(() -> crop.backgroundView.getDrawable() != null);
        Bitmap out = done(crop, "image0.png");
        // If the square photo fits the 144-px width, it spans y 56 to 200 with red from x 29 to
        // 115, so x=10 is blue and x=72 red. y=5 lies above the photo, so the red there comes from
        // the blurred background.
        assertTrue(is(Color.BLUE, out.getPixel(10, 128)) && is(Color.RED, out.getPixel(72, 128)));
        assertTrue(is(Color.RED, out.getPixel(72, 5)));
    }
}
