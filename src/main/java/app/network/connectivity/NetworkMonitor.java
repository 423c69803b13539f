/*
 * A process-wide singleton that tracks whether the device is online and passes that state to
 * weakly held listeners. Adding the first listener registers a ConnectivityReceiver, whose
 * broadcasts come back through onConnectivityChanged. A connected broadcast goes through
 * ConnectivityCheckTask before listeners hear of it, while a disconnected one is passed on
 * directly. notifyListeners stores the state, calls the live listeners and drops collected ones,
 * and once none remain it unregisters the receiver. connected and initialized together form the
 * cached state that holds back repeats of an unchanged value.
 */
package app.network.connectivity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final public class NetworkMonitor implements ConnectivityReceiver.ConnectivityCallback {

    /**
     * volatile, so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile NetworkMonitor instance;
    public static final Object lock = new Object();

    /**
     * Holds the application context weakly. Once it has been collected, registering and
     * unregistering are skipped.
     */
    public WeakReference<Context> appContext;
    /**
     * Each entry is a weak reference. A cleared entry stays in the list until notifyListeners
     * removes it.
     */
    public List<WeakReference<NetworkStateListener>> listeners;

    public ConnectivityReceiver receiver;
    /**
     * Tracks whether receiver is currently registered, so it is not registered a second time.
     */
    public boolean registered = false;
    public boolean connected = false;
    /**
     * false until the first state has been delivered. Until then any state is delivered, and after
     * that only changes are.
     */
    public boolean initialized = false;

    /**
     * The callback of the latest reachability check. Each connected broadcast replaces it, and it
     * is cleared when its result arrives or the listeners run out.
     */
    public Callback<Boolean> pendingCallback;

    public NetworkMonitor(Context context) {
        this.appContext = new WeakReference<>(context.getApplicationContext());
        this.listeners = new ArrayList<>();
    }

    /**
     * The first null test avoids locking once the instance exists, and the second one inside the
     * lock stops two threads from both building it. The context is used only on the call that
     * creates the instance.
     */
    public static NetworkMonitor getInstance(Context applicationContext) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NetworkMonitor(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * The first listener registers the receiver and clears initialized, so the next broadcast is
     * always delivered. Later listeners get the cached state at once, once a state is known.
     */
    public void addListener(NetworkStateListener listener) {
        this.listeners.add(new WeakReference<>(listener));
        int size = this.listeners.size();
        // A size of one means the list was empty before this call.
        if (size == 1) {
            Context context = this.appContext.get();
            if (context != null && !this.registered) {
                this.receiver = new ConnectivityReceiver();
                this.receiver.callbackRef = new WeakReference<>(this);
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(this.receiver, filter);
                this.registered = true;
            }
            this.initialized = false;
            return;
        }

        if (this.initialized) {
            listener.onNetworkStateChanged(connected);
        }
    }

    /**
     * Drops the listener, so a destroyed screen is neither held nor called any more.
     */
    public void removeListener(NetworkStateListener listener) {
        // Matches each reference's referent by identity. Removing the last listener does not
        // unregister the receiver; that happens only on a later notifyListeners call.
        this.listeners.removeIf(listenerRef -> listenerRef.get() == listener);
    }

    /**
     * The state is cached before the listeners are called, so a listener added later gets it
     * replayed.
     */
    public final void notifyListeners(boolean connected) {
        this.connected = connected;

        if (this.listeners == null) {
            return;
        }

        Iterator<WeakReference<NetworkStateListener>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<NetworkStateListener> listenerRef = iterator.next();
            if (listenerRef != null) {
                NetworkStateListener listener = listenerRef.get();
                if (listener != null) {
                    listener.onNetworkStateChanged(connected);
                    continue;
                }
            }

            // Reached for a null or cleared reference. Removing through the iterator avoids a
            // ConcurrentModificationException.
            iterator.remove();
        }

        // With no listeners left, the receiver is unregistered and the pending check is dropped.
        if (this.listeners.size() == 0) {
            Context context = this.appContext.get();

            if (context != null && this.receiver != null && this.registered) {
                try {
                    // unregisterReceiver throws IllegalArgumentException for a receiver that is
                    // not registered, and that case is ignored.
                    context.unregisterReceiver(this.receiver);
                } catch (IllegalArgumentException ignored) {
                }

                if (this.receiver.callbackRef != null) {
                    // Clearing the weak reference makes any later broadcast to this receiver a
                    // no-op.
                    this.receiver.callbackRef.clear();
                }
            }

            this.receiver = null;
            this.registered = false;
            this.pendingCallback = null;
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        // A connected broadcast is not passed on as is. It is handed to ConnectivityCheckTask, and
        // the result of that check decides what listeners see.
        if (connected) {
            // Create a new callback for this specific check
            pendingCallback = new Callback<Boolean>() {
                @Override
                public void onResult(Boolean result) {
                    // Clear the pending callback
                    pendingCallback = null;

                    // Notify on the first result or when the state has changed
                    if (!initialized || NetworkMonitor.this.connected != result) {
                        // Example: with initialized false, a first result of true reaches
                        // listeners; after that, another true is dropped and a false gets through.
                        notifyListeners(result);
                        initialized = true;
                    }
                }
            };

            new ConnectivityCheckTask(pendingCallback).execute();

        } else if (!initialized || this.connected) {
            // A disconnect is reported only as the first state or as a change from connected, so
            // repeated disconnect broadcasts are dropped.
            notifyListeners(false);
            initialized = true;
        }
    }
}
