// Stand-in for Material's BaseTransientBottomBar: view the bar holding the content, duration, callbacks
// (BaseCallback), managerCallback the manager's handle; shown by adding view to the parent, hidden by removing it.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import java.util.List;

public abstract class BaseTransientBottomBar<B extends BaseTransientBottomBar<B>> {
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

    /** Dismisses with the event: 1 action, 2 timeout, 3 manual, 4 replaced by the next. */
    public void dispatchDismiss(int event) {
        SnackbarManager.getInstance().dismiss(managerCallback, event);
    }

    public abstract static class BaseCallback<B> {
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
