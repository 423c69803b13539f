/*
 * Checks NetworkMonitor's lifecycle under Robolectric. The first listener registers the
 * connectivity receiver, broadcasts pass the online state to every listener, and a listener added
 * later gets the current state at once. Once all listener references are cleared, the next
 * broadcast unregisters the receiver, and adding a listener afterwards registers one again.
 */
package app.network.connectivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lornetix.videomake.rmagicallysn.ackvideo.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {
    static final Intent CHANGE = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

    @Test
    public void listenersToldAndReceiverDroppedWithLastListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be put back online before the final broadcast.
        NetworkInfo online = cm.getActiveNetworkInfo();
        NetworkMonitor monitor = new NetworkMonitor(app);
        List<Boolean> first = new ArrayList<>(), second = new ArrayList<>();
        NetworkStateListener one = first::add, two = second::add;
        monitor.addListener(one);
        assertTrue(shadowOf(app).getReceiversForIntent(CHANGE).contains(monitor.receiver));
        app.sendBroadcast(CHANGE);
        // Polls until delivery has happened instead of assuming the broadcast is handled
        // synchronously.
        TestSupport.waitFor(() -> first.contains(true));
        monitor.addListener(two);
        // No broadcast was sent after the second listener was added, so this value comes from the
        // add call itself.
        assertEquals(List.of(true), second);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(CHANGE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), first);
        assertEquals(List.of(true, false), second);
        ConnectivityReceiver receiver = monitor.receiver;
        // Clearing every listener reference leaves the monitor with no live listener, which the
        // next broadcast detects.
        monitor.listeners.forEach(Reference::clear);
        shadowOf(cm).setActiveNetworkInfo(online);
        app.sendBroadcast(CHANGE);
        TestSupport.waitFor(() -> !monitor.registered);
        assertFalse(shadowOf(app).getReceiversForIntent(CHANGE).contains(receiver));
        assertNull(receiver.callbackRef.get());
        monitor.addListener(one);
        assertTrue(shadowOf(app).getReceiversForIntent(CHANGE).contains(monitor.receiver));
    }
}
