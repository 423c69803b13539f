// Stand-in for Material's SnackbarContentLayout: a row with the message (snackbar_text) and action (snackbar_action).
package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.karumi.dexter.R;

public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView getMessageView() {
        return findViewById(R.id.snackbar_text);
    }

    public TextView getActionView() {
        return findViewById(R.id.snackbar_action);
    }
}
