// Stand-in for Material's Snackbar: the theme attributes for its styles, and whether it has an action.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

import com.karumi.dexter.R;

public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    public static final int[] SNACKBAR_STYLE_ATTRS = {R.attr.snackbarStyle, R.attr.snackbarButtonStyle};

    public boolean hasAction;

    public Snackbar(ViewGroup parent, View content, SnackbarContentLayout contentCallback) {
        super(parent, content);
    }
}
