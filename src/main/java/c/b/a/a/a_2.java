package c.b.a.a;

import android.os.Handler;

import app.ui.ProgressDialogHelper;

/**
 * The app's own helper (shrunk name): shows the progress dialog and gives a Handler to post the
 * next step on.
 */
public class a_2 {
    public static Handler u(ProgressDialogHelper dialog) {
        dialog.show();
        return new Handler();
    }
}
