/*
 * Static helpers with no shared state. The folder helpers build paths under the external storage
 * root, inside the download_directory resource, and try to create the folder on every call.
 * newVideoPath names a new file in the creations folder. unzip expands a template archive into a
 * folder.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lornetix.videomake.rmagicallysn.ackvideo.R;

/**
 * The app's own utilities: network state, its folders, unzip, dp to px, log.
 */
public class AppUtils {

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo gives null when no network is active, and the next line reads that
        // as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Same answer as isNetworkAvailable, to which it only delegates.
     */
    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    // The app folder on external storage, where VideoPlayActivity also downloads templates.
    private static String dir(Context context, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.download_directory) + File.separator + name);
        // The result of mkdirs is not checked, so the path is returned whether or not the folder
        // exists.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // Saved videos (My creations).
    public static String getCreationsFolder(Context context) {
        return dir(context, "My Creation");
    }

    public static String newVideoPath(Context context) {
        // The name comes from millisecond time, so two calls in the same millisecond give the same
        // path.
        return getCreationsFolder(context) + File.separator + "Video_" + System.currentTimeMillis() + ".mp4";
    }

    // Unzipped templates, one folder each.
    public static String getTemplatesFolder(Context context) {
        // Ends in a separator so a template folder name can be appended directly, as
        // VideoCreatingActivity does.
        return dir(context, ".templates") + File.separator;
    }

    public static void unzip(String zip, String destDir) {
        try (ZipFile zipFile = new ZipFile(zip)) {
            // Entries come in archive order, and a file may come before any entry for its folder.
            for (ZipEntry entry : Collections.list(zipFile.entries())) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // For that reason each file creates its own parent folders before it is written.
                file.getParentFile().mkdirs();
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    // read returns -1 at the end of the entry; each pass writes only the count
                    // bytes it read.
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O error ends the unzip where it stands, keeps the files written so far, and is
            // not passed to the caller.
            e.printStackTrace();
        }
    }

    public static int dpToPx(Activity activity, float dp) {
        // Example: 16 dp at density 3.0 gives 48.0, and the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
