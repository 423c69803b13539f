package app.ui.chat;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Native ad fetch state of the chat list: buffer holds the ads fetched, pending the ids of the
 * requests still out, count the requests made. The refresh task resets count to the buffer size so
 * failed requests are tried again.
 */
public class ChatRoomState {
    public final List<UnifiedNativeAd> buffer = new ArrayList<>();
    public final Set<Integer> pending = new HashSet<>();
    public int count;
}
