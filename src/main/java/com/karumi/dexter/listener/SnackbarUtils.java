/*
 * Builds a Snackbar by hand under a suitable ancestor of a view and queues it with the shared
 * SnackbarManager. show picks the parent through findSuitableParent and inflates a content layout
 * chosen by the current theme. It then sets the message, duration, optional action and optional
 * callback directly on the snackbar's fields. Finally, while holding the manager's lock, it either
 * refreshes the timeout of the current snackbar or updates or replaces the queued next record, and
 * then shows that record at once unless cancelling the current one succeeds.
 */
package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarActionClickListener;
import com.google.android.material.snackbar.SnackbarManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    public static void show(View view, String message, int duration, String actionText, View.OnClickListener listener, BaseTransientBottomBar.BaseCallback<Snackbar> snackbarCallback) {
        // Fails with IllegalArgumentException before anything is inflated when no ancestor
        // qualifies.
        final ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TypedArray attributes = parent.getContext().obtainStyledAttributes(Snackbar.SNACKBAR_STYLE_ATTRS);
        // -1 marks a style the theme leaves unset. The TypedArray is recycled right after the two
        // reads.
        int snackbarStyleResource = attributes.getResourceId(0, -1);
        int snackbarActionStyleResource = attributes.getResourceId(1, -1);
        attributes.recycle();
        // the Material layout is used only when the theme sets both styles
        SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(snackbarStyleResource != -1 && snackbarActionStyleResource != -1
                ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parent, false);

        Snackbar snackbar = new Snackbar(parent, content, content);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(message);

        snackbar.duration = duration;
        // The action view is changed only when both the text and the listener are given; otherwise
        // it stays as inflated.
        if (actionText != null && listener != null) {
            TextView actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            // An empty actionText with a listener hides the action and clears its click handler,
            // and hasAction becomes false.
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.hasAction = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(actionText);
                actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, listener));
            } else {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        if (snackbarCallback != null) {
            // callbacks is created on first use, so a null list means no callback was ever added.
            if (snackbar.callbacks == null) {
                snackbar.callbacks = new ArrayList<>();
            }
            snackbar.callbacks.add(snackbarCallback);
        }

        // queue the snackbar, or refresh its timeout when it is already current or next
        SnackbarManager manager = SnackbarManager.getInstance();
        // The duration is read once, before the lock, and written into whichever record the
        // manager keeps.
        int shownDuration = snackbar.getDuration();
        SnackbarManager.Callback managerCallback = snackbar.managerCallback;
        synchronized (manager.lock) {
            // Case one: this snackbar is already showing. Only its duration changes, and its
            // pending timeout messages are replaced by a newly scheduled one.
            if (manager.isCurrentSnackbarLocked(managerCallback)) {
                SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
                record.duration = shownDuration;
                manager.handler.removeCallbacksAndMessages(record);
                manager.scheduleTimeoutLocked(manager.currentSnackbar);
            } else {
                // Case two: if it is already queued next, only its duration is updated. Otherwise
                // a new record overwrites any other queued next record.
                if (manager.isNextSnackbarLocked(managerCallback)) {
                    manager.nextSnackbar.duration = shownDuration;
                } else {
                    manager.nextSnackbar = new SnackbarManager.SnackbarRecord(shownDuration, managerCallback);
                }
                SnackbarManager.SnackbarRecord record = manager.currentSnackbar;
                // The next record shows immediately when there is no current record, or when
                // cancelling the current one with DISMISS_EVENT_CONSECUTIVE returns false. A true
                // result leaves it queued.
                if (record == null || !manager.cancelSnackbarLocked(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_CONSECUTIVE)) {
                    manager.currentSnackbar = null;
                    manager.showNextSnackbarLocked();
                }
            }
        }
    }

    /**
     * Walks up from the view through its ancestors. A CoordinatorLayout wins at once, and so does
     * a FrameLayout with the id android.R.id.content. Any other FrameLayout is kept as the
     * fallback, and the highest one seen wins. Example: a view inside FrameLayout A inside
     * FrameLayout B under a LinearLayout root returns B.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }
            // A null start view ends the loop after one pass, so the method returns null.
            if (view != null) {
                final ViewParent parent = view.getParent();
                // The walk stops when the parent is not a View, as happens at the top of the
                // hierarchy.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return fallback;
    }
}
