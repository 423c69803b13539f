// Stand-in for Material's BaseTransientBottomBar: view the bar holding the content, duration, callbacks
// (BaseCallback), managerCallback the manager's handle; shown by adding view to the parent, hidden by removing it.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Shows and hides the bar at once in this stub: ManagerCallback adds or removes view on parent,
 * then reports to SnackbarManager and the callbacks, where Material normally animates the bar in
 * and out before reporting.
 */
public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final FrameLayout view;
    public int duration;
    public List<BaseCallback<B>> callbacks;
    public final SnackbarManager.Callback managerCallback = new ManagerCallback();

    public BaseTransientBottomBar(ViewGroup parent, View content) {
        this.parent = parent;
        view = new FrameLayout(parent.getContext());
        view.addView(content);
    }

    public int getDuration() {
        return duration;
    }

    /** Dismisses with the event: action, timeout, manual, or replaced by the next (consecutive). */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    public abstract static class BaseCallback<B> {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onDismissed(B bar, int event) {
        }

        public void onShown(B bar) {
        }
    }

    public class ManagerCallback implements SnackbarManager.Callback {
        @Override
        public void show() {
            parent.addView(view);
            SnackbarManager.getInstance().onShown(this);
            if (callbacks != null) {
                for (BaseCallback<B> callback : callbacks) {
                    callback.onShown((B) BaseTransientBottomBar.this);
                }
            }
        }

        @Override
        public void dismiss(int event) {
            parent.removeView(view);
            SnackbarManager.getInstance().onDismissed(this);
            if (callbacks != null) {
                for (BaseCallback<B> callback : callbacks) {
                    callback.onDismissed((B) BaseTransientBottomBar.this, event);
                }
            }
        }
    }
}
