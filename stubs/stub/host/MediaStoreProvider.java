// Host stand-in for the device's media store (authority "media"): lists the image files of `folder` and of every
// folder below it, oldest first, with the _data and bucket_display_name (each file's own folder) columns.
// Register it with Robolectric.setupContentProvider.
package stub.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Ignores the projection, selection, arguments and sortOrder: every query returns just _data and
 * bucket_display_name for all images under folder, oldest first, and insert, update and delete
 * change nothing, unlike the platform media store.
 */
public class MediaStoreProvider extends ContentProvider {
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "bucket_display_name"});
        List<File> files = new ArrayList<>();
        collect(folder, files);
        files.sort(Comparator.comparingLong(File::lastModified));
        for (File file : files) {
            cursor.addRow(new Object[]{file.getAbsolutePath(), file.getParentFile().getName()});
        }
        return cursor;
    }

    private static void collect(File dir, List<File> files) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                collect(file, files);
            } else if (file.getName().matches("(?i).+\\.(jpe?g|png|gif|bmp|webp)")) {
                files.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
