/*
 * Framework DialogFragment that builds a title-less, transparent, full-width loading dialog from
 * the dialog_loading layout. When an "adsText" argument is given, it shows that text in the
 * dialog.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class LoadingDialogFragment extends DialogFragment {

    public Dialog dialog;
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_loading);

        // The width is set after the content, so the window spans the screen while its height
        // follows the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            // Without an arguments bundle, getArguments() is null and the outer catch absorbs the
            // failure, so the layout's own text stays. An empty string also keeps that text.
            if (getArguments().getString("adsText") != null && !getArguments().getString("adsText").equalsIgnoreCase("")) {
                try {
                    TextView textView = dialog.findViewById(R.id.text);
                    textView.setText(getArguments().getString("adsText"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dialog;
    }
}
