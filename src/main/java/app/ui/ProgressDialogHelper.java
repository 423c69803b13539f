/*
 * Shows and hides a non-cancelable, title-less progress dialog built from the progress_dialog
 * layout with the TransparentBackground style.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import lornetix.videomake.rmagicallysn.ackvideo.R;

public class ProgressDialogHelper{

    public Dialog dialog;
    public Context context;

    public ProgressDialogHelper(Context context){
        this.context=context;
    }

    /**
     * Dismisses only when the dialog exists and is showing. Any error, such as a window that is
     * already gone, is printed and ignored.
     */
    public void dismiss(){
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void show() {
        try {
            dialog = new Dialog(context, R.style.TransparentBackground);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.progress_dialog);
            // Back presses and outside taps cannot close it, so dismiss() must be called.
            dialog.setCancelable(false);
            dialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
