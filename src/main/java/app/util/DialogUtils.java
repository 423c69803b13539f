package app.util;

import android.os.Handler;

import app.ui.ProgressDialogHelper;

/**
 * The app's own helper: shows the progress dialog and gives a Handler to post the
 * next step on.
 */
public class DialogUtils {
    public static Handler showProgress(ProgressDialogHelper dialog) {
        dialog.show();
        return new Handler();
    }
}
