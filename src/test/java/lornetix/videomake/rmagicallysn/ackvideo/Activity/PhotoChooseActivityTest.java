/*
 * Tests the gallery picker against a stub media-store provider serving one Camera folder of three
 * images with modification times 5 s apart. Setup waits for the folder grid, and tapping the
 * folder switches the same grid to its photos, newest first. Selections appear in a strip recycler
 * view, and the done button returns the chosen path as the imgUrl extra. The second test covers
 * the empty-selection toast, the one-image limit, removal from the strip and the two-step back
 * button.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.GalleryImage;
import lornetix.videomake.rmagicallysn.ackvideo.R;
import lornetix.videomake.rmagicallysn.ackvideo.TestSupport;
import stub.host.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class PhotoChooseActivityTest {
    PhotoChooseActivity screen;
    File red, blue, green;

    @Before
    public void open() throws Exception {
        // Set before the provider is registered and the screen is built.
        MediaStoreProvider.folder = new File(Environment.getExternalStorageDirectory(), "Camera");
        MediaStoreProvider.folder.mkdirs();
        red = new File(MediaStoreProvider.folder, "red.png");
        blue = new File(MediaStoreProvider.folder, "blue.png");
        green = new File(MediaStoreProvider.folder, "green.png");
        Files.copy(Paths.get("stubs/data/files/t1.png"), red.toPath());
        Files.copy(Paths.get("stubs/data/files/t3.png"), blue.toPath());
        Files.copy(Paths.get("stubs/data/files/t2.png"), green.toPath());
        // Fixed timestamps make the newest-first order green, blue, red whatever the copy timing.
        blue.setLastModified(red.lastModified() + 5000);
        green.setLastModified(red.lastModified() + 10000);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        screen = Robolectric.buildActivity(PhotoChooseActivity.class).setup().get();
        // The grid first shows folders; one child is the single Camera folder.
        TestSupport.waitFor(() -> screen.gridView.getChildCount() == 1);
    }

    View cell(File photo) {
        ShadowLooper.idleMainLooper();
        // Finds the adapter position whose path matches and returns the grid child at that index,
        // so every cell must be laid out; the loop ends only on a match.
        for (int i = 0; ; i++) {
            if (((GalleryImage) screen.imageGridAdapter.getItem(i)).path.equals(photo.getPath())) return screen.gridView.getChildAt(i);
        }
    }

    String title() {
        return screen.titleView.getText().toString();
    }

    @Test
    public void folderThenPhotoIsReturnedAsImgUrl() {
        View folder = screen.gridView.getChildAt(0);
        assertEquals("Gallery", title());
        assertEquals("Camera", ((TextView) folder.findViewById(R.id.tv_foldername)).getText().toString());
        assertEquals("3", ((TextView) folder.findViewById(R.id.tv_count)).getText().toString());
        folder.performClick();
        assertEquals("Camera", title());
        File[] newestFirst = {green, blue, red};
        for (int i = 0; i < newestFirst.length; i++) {
            assertEquals(newestFirst[i].getPath(), ((GalleryImage) screen.imageGridAdapter.getItem(i)).path);
        }
        cell(blue).performClick();
        assertEquals(View.VISIBLE, cell(blue).findViewById(R.id.iv_select).getVisibility());
        // The strip holds one thumbnail per selected photo.
        assertEquals(1, screen.recyclerView.getChildCount());
        screen.doneButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(blue.getPath(), shadowOf(screen).getResultIntent().getStringExtra("imgUrl"));
    }

    @Test
    public void onePhotoAtMostRemovableFromStripAndBackStepsOut() {
        screen.doneButton.performClick();
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        screen.gridView.getChildAt(0).performClick();
        cell(red).performClick();
        cell(blue).performClick();
        // A second selection is refused with a toast and the count stays at 1.
        assertEquals("You can't select more than one image.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, screen.selectedImages.size());
        // Tapping the strip thumbnail deselects the photo both in the strip and in the grid.
        screen.recyclerView.getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals(0, screen.recyclerView.getChildCount());
        assertEquals(View.GONE, cell(red).findViewById(R.id.iv_select).getVisibility());
        cell(blue).performClick();
        assertEquals(blue.getPath(), screen.selectedImages.get(0).path);
        // Back first returns from the photos to the folder list; only a second back finishes.
        screen.backButton.performClick();
        assertEquals("Gallery", title());
        assertSame(screen.folderAdapter, screen.gridView.getAdapter());
        assertFalse(screen.isFinishing());
        screen.backButton.performClick();
        assertTrue(screen.isFinishing());
    }
}
