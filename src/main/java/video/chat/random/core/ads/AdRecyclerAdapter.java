/*
 * Merges a wrapped title adapter's rows with fetched native ads into one list, mapping each
 * position either to an ad in fetchState.buffer or to a title position and routing view type,
 * holder creation and binding to match. Binding any row calls fetchAd, which requests the next ad
 * only while none is pending and fewer ads were requested than places allows. A loaded ad is
 * appended to the buffer and triggers a full refresh, and the rebinding that follows asks for the
 * next ad. setTitleAdapter must be called before the list is counted or bound, since both read the
 * title adapter.
 */
package video.chat.random.core.ads;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.chat.ChatRoomState;
import app.view.AppConfig;
import app.view.NativeAdLoader;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Wraps the title adapter and places the native ads it has fetched among its rows: the first at
 * position firstAt, then one after every interval titles, at most maxAds. Ads are fetched one at a
 * time while rows are bound, until there is one for every place; fetchState holds the fetch state.
 */
public class AdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must differ from every view type the title adapter returns, because getItemViewType and
     * onCreateViewHolder use this value alone to tell ad rows apart.
     */
    public static final int AD_TYPE = -1;

    public final Context context;
    public final String[] testDevices;
    public final Settings settings = new Settings();
    public final ChatRoomState fetchState = new ChatRoomState();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> titleAdapter;

    public AdRecyclerAdapter(Context context, String[] testDevices) {
        this.context = context;
        this.testDevices = testDevices;
    }

    public void setTitleAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> titleAdapter) {
        this.titleAdapter = titleAdapter;
        titleAdapter.registerAdapterDataObserver(new TitlesChanged());
    }

    /**
     * Empties the loaded ads and the pending ids, so adsShown drops to zero; the request counter
     * fetchState.count is left as it is.
     */
    public void destroyAds() {
        fetchState.buffer.clear();
        fetchState.pending.clear();
    }

    /** The places the titles leave for ads: one needs firstAt + j * interval titles before it. */
    public int places() {
        int titles = titleAdapter.getItemCount();
        // Example: firstAt 2, interval 3, maxAds 5 and 10 titles give (10 - 2) / 3 + 1 = 3 places;
        // with fewer than 2 titles there are none.
        return titles < settings.firstAt ? 0 : Math.min(settings.maxAds, (titles - settings.firstAt) / settings.interval + 1);
    }

    public int adsShown() {
        return Math.min(fetchState.buffer.size(), places());
    }

    /** The ad's index in the buffer when position holds an ad, else -1. */
    public int adIndex(int position) {
        int offset = position - settings.firstAt;
        // Each ad and the interval titles after it take interval + 1 positions. With firstAt 2 and
        // interval 3, positions 2, 6 and 10 give indexes 0, 1 and 2. The offset check keeps
        // positions before firstAt out, and index < adsShown drops places whose ad has not
        // arrived.
        int index = offset / (settings.interval + 1);
        return offset >= 0 && offset % (settings.interval + 1) == 0 && index < adsShown() ? index : -1;
    }

    public int titlePosition(int position) {
        // Counts the ad slots before the position, caps them by adsShown and subtracts them. With
        // firstAt 2 and interval 3, position 7 has (7 - 2 - 1) / 4 + 1 = 2 ads before it and maps
        // to title 5.
        int adsBefore = position <= settings.firstAt ? 0 : (position - settings.firstAt - 1) / (settings.interval + 1) + 1;
        return position - Math.min(adsBefore, adsShown());
    }

    public void fetchAd() {
        // A failed request clears its pending id but keeps count, so it uses up one of the
        // requests places allows.
        if (fetchState.pending.isEmpty() && fetchState.count < places()) {
            int id = ++fetchState.count;
            fetchState.pending.add(id);
            NativeAdLoader.request(context, new AppConfig(context).getNativeId(), testDevices, new AdFailed(id), new AdFetched(id));
        }
    }

    @Override
    public int getItemCount() {
        return titleAdapter.getItemCount() + adsShown();
    }

    @Override
    public int getItemViewType(int position) {
        return adIndex(position) >= 0 ? AD_TYPE : titleAdapter.getItemViewType(titlePosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == AD_TYPE ? new AdHolder(new TemplateView(context, null)) : titleAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fetchAd();
        int index = adIndex(position);
        if (index >= 0) {
            ((TemplateView) holder.itemView).setNativeAd(fetchState.buffer.get(index));
        } else {
            titleAdapter.onBindViewHolder(holder, titlePosition(position));
        }
    }

    public static class Settings {
        public int maxAds;
        public int firstAt;
        /**
         * Starts at 1 and is a divisor in places, so it must stay above zero; maxAds starts at 0,
         * which leaves no places until it is set.
         */
        public int interval = 1;

        public void setMaxAds(int maxAds) {
            this.maxAds = maxAds;
        }

        public void setFirstAt(int firstAt) {
            this.firstAt = firstAt;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }
    }

    public static class AdHolder extends RecyclerView.ViewHolder {
        public AdHolder(TemplateView view) {
            super(view);
        }
    }

    public class TitlesChanged extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            // Only whole-data changes are forwarded; item-range notices from the title adapter
            // reach no override here.
            notifyDataSetChanged();
        }
    }

    public class AdFetched implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        public final int id;

        public AdFetched(int id) {
            this.id = id;
        }

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            fetchState.pending.remove(id);
            fetchState.buffer.add(ad);
            notifyDataSetChanged();
        }
    }

    public class AdFailed extends AdListener {
        public final int id;

        public AdFailed(int id) {
            this.id = id;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            fetchState.pending.remove(id);
        }
    }
}
