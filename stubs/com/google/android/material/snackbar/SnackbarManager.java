// Stand-in for Material's SnackbarManager: a lock, a main-thread handler for timeouts,
// the current and next record; it shows the next snackbar and dismisses it after its duration.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * This stub lacks Material's show method, so a record enters only through the public
 * currentSnackbar and nextSnackbar fields, and the rest of the class then moves, times out and
 * cancels it.
 */
public class SnackbarManager {
    public static SnackbarManager snackbarManager;

    public final Object lock = new Object();
    public final Handler handler = new Handler(Looper.getMainLooper(), new Timeout());
    public SnackbarRecord currentSnackbar;
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        if (snackbarManager == null) {
            snackbarManager = new SnackbarManager();
        }
        return snackbarManager;
    }

    public interface Callback {
        void show();

        void dismiss(int event);
    }

    public static class SnackbarRecord {
        /**
         * Held strongly here, while Material keeps the callback through a weak reference and drops
         * a record whose bar was collected.
         */
        public final Callback callback;
        public int duration;

        public SnackbarRecord(int duration, Callback callback) {
            this.duration = duration;
            this.callback = callback;
        }
    }

    public boolean isCurrentSnackbarLocked(Callback callback) {
        return currentSnackbar != null && currentSnackbar.callback == callback;
    }

    public boolean isNextSnackbarLocked(Callback callback) {
        return nextSnackbar != null && nextSnackbar.callback == callback;
    }

    /** Times out the record: indefinite never, short after 1500 ms, long after 2750 ms, else its milliseconds. */
    public void scheduleTimeoutLocked(SnackbarRecord record) {
        if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == BaseTransientBottomBar.LENGTH_SHORT ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    public boolean cancelSnackbarLocked(SnackbarRecord record, int event) {
        handler.removeCallbacksAndMessages(record);
        record.callback.dismiss(event);
        // Always true here; Material returns false when the callback has been collected.
        return true;
    }

    public void showNextSnackbarLocked() {
        if (nextSnackbar != null) {
            currentSnackbar = nextSnackbar;
            nextSnackbar = null;
            currentSnackbar.callback.show();
        }
    }

    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                scheduleTimeoutLocked(currentSnackbar);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                currentSnackbar = null;
                showNextSnackbarLocked();
            }
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentSnackbarLocked(callback)) {
                cancelSnackbarLocked(currentSnackbar, event);
            } else if (isNextSnackbarLocked(callback)) {
                cancelSnackbarLocked(nextSnackbar, event);
            }
        }
    }

    public class Timeout implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            synchronized (lock) {
                if (currentSnackbar == message.obj || nextSnackbar == message.obj) {
                    cancelSnackbarLocked((SnackbarRecord) message.obj, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
                }
            }
            return true;
        }
    }
}
