/*
 * Lists chat video entries read from the bundled allvideo.json asset and opens VideoChatActivity
 * for the chosen entry, with banner, interstitial and in-list ads controlled by AppConfig.
 * onCreate sets up the ads, shows the progress dialog and, when connected, starts
 * LoadVideoListTask. That task parses the "Randomvideocall" array into titles on a background
 * thread, then calls showVideos on the main thread. showVideos either wraps a ChatTitleAdapter in
 * an AdRecyclerAdapter with a 60-second refresh timer, or uses a plain ChatRoomAdapter.
 * onVideoSelected stores the choice, then shows a loaded interstitial or calls openVideoChat.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.ui.handlers.ChatRoomDialogClick;
import video.chat.random.core.handlers.ChatRoomPlayClick;
import app.ui.handlers.ChatRoomAdListener;
import app.ui.handlers.ChatRoomRefreshTask;
import app.adapter.ChatTitleAdapter;
import app.adapter.ChatRoomAdapter;
import app.ui.NetworkChecker;
import app.ui.PlaceholderHolder;
import app.ui.ProgressDialogHelper;
import app.view.AppConfig;
import video.chat.random.core.ads.AdRecyclerAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomActivity extends AppCompatActivity {

    /**
     * Gets one empty PlaceholderHolder per JSON entry. Here only its size is used, to decide
     * between loading and showing.
     */
    public ArrayList<PlaceholderHolder> videos = new ArrayList<>();
    /**
     * One "name/file" path per JSON entry, in file order. Both adapters are filled from this list.
     */
    public ArrayList<String> titles = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * The last selection, sent to VideoChatActivity as the "Random" extra.
     */
    public String randomVideo = "";
    public AdRecyclerAdapter adRecyclerAdapter;
    public Context context;
    public NetworkChecker networkChecker;
    public ProgressDialogHelper progressDialog;
    /**
     * Created only on the ad path of showVideos and cancelled in onDestroy.
     */
    public Timer timer;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public AppConfig config;


    /**
     * When a queue URL is configured, back shows a full-screen dialog instead of leaving. The Play
     * and Yes actions are handled by ChatRoomPlayClick and ChatRoomDialogClick.
     */
    @Override
    public void onBackPressed() {
        if (!config.getQueueUrl().equalsIgnoreCase("")) {
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable, so the dialog closes only through its own click handlers.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_full);
            ImageView btnYes = dialog.findViewById(R.id.btn_yes);
            ImageView cardClick = dialog.findViewById(R.id.card_click);

            final TextView btnPlay = dialog.findViewById(R.id.btnplay);
            final Animation anim = AnimationUtils.loadAnimation(this, R.anim.blink);
            btnPlay.setText("Play Now");
            btnPlay.startAnimation(anim);

            cardClick.setOnClickListener(new ChatRoomPlayClick(this));

            btnYes.setOnClickListener(new ChatRoomDialogClick(this, dialog));

            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        context = this;

        networkChecker = new NetworkChecker(this);
        progressDialog = new ProgressDialogHelper(this);

        config = new AppConfig(this);

        recyclerView = findViewById(R.id.rec_list);

        if (!config.getBannerAd().equalsIgnoreCase("")) {
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(config.getBannerAd());
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            adRequestBuilder.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = new AdRequest(adRequestBuilder);

            if (null != mAdView.getAdSize() || null != mAdView.getAdUnitId())
                mAdView.loadAd(adRequest);

            LinearLayout adLayout = findViewById(R.id.banner_container);
            adLayout.addView(mAdView);
        }

        if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!config.getGfs2().equalsIgnoreCase("")) {
                interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(config.getGfs2());
                interstitialAd.setAdListener(new ChatRoomAdListener(this));
                loadInterstitial();
            }
        }

        // Shown before the connectivity check and dismissed in showVideos, in the offline branch,
        // or when the task finds no data.
        progressDialog.show();
        if (networkChecker.isConnected()) {

            // On a fresh create the list is empty, so the asset task runs.
            if (videos.size() == 0) {
                new LoadVideoListTask().execute();

            } else {
                showVideos();
            }
        } else {
            progressDialog.dismiss();
            Toast.makeText(context, "Please Check Your Network", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
        if (adRecyclerAdapter != null)
            adRecyclerAdapter.destroyAds();
    }

    public final void showVideos() {
        progressDialog.dismiss();

        if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
            LinearLayoutManager lmng = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(lmng);

            ChatTitleAdapter titleAdapter = new ChatTitleAdapter(this);

            String[] testDevices = {getString(R.string.testDeviceID), "B3EEABB8EE11C2BE770B684D95219ECB"};

            // Both the app's test device string and the fixed one are passed to the ad adapter.
            adRecyclerAdapter = new AdRecyclerAdapter(context, testDevices);
            adRecyclerAdapter.setTitleAdapter(titleAdapter);
            adRecyclerAdapter.settings.setMaxAds(40);
            adRecyclerAdapter.settings.setFirstAt(5);
            adRecyclerAdapter.settings.setInterval(2);

            recyclerView.setAdapter(adRecyclerAdapter);
            // Titles are copied in after the adapter is attached, and notifyChanged then makes the
            // list redraw with them.
            titleAdapter.titles.addAll(titles);
            titleAdapter.mObservable.notifyChanged();

            timer = new Timer();
            // ChatRoomRefreshTask first runs 60000 ms after this call and then every 60000 ms on
            // the Timer's own thread until onDestroy cancels it.
            timer.schedule(new ChatRoomRefreshTask(this), 60000, 60000);

        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(mDividerItemDecoration);

            // The non-ad path uses a plain list with dividers and no refresh timer.
            ChatRoomAdapter rAdapter = new ChatRoomAdapter(context, titles);
            recyclerView.setAdapter(rAdapter);
        }
    }

    public void loadInterstitial() {
        // Requests only with a non-empty gfs2 unit, an existing instance, and both isLoading() and isLoaded()
        // returning false.
        if (!config.getGfs2().equalsIgnoreCase("")) {
            if (interstitialAd != null) {
                if (!interstitialAd.isLoading()) {
                    if (!interstitialAd.isLoaded()) {
                        adRequest = new AdRequest(new AdRequest.Builder());
                        interstitialAd.loadAd(adRequest);
                    }
                }
            }
        }
    }

    public void openVideoChat() {
        // The interstitial is reloaded only when the "app_id" preference is "0" and the display ad
        // type is "0" or "1". The chat activity starts in every case.
        if (config.prefs.getString("app_id", "").equalsIgnoreCase("0")) {
            if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
                loadInterstitial();
            }
        }
        Intent mIntent = new Intent(ChatRoomActivity.this, VideoChatActivity.class);
        mIntent.putExtra("Random", randomVideo);
        startActivity(mIntent);
    }

    /**
     * Reads the whole asset with one read into a buffer sized by available(), then decodes it with
     * the platform default charset. A missing asset throws IOException to the caller.
     */
    public static String readAsset(String name, Context ctx) throws IOException {
        InputStream input = ctx.getAssets().open(name);
        byte[] buffer = new byte[input.available()];
        input.read(buffer);
        input.close();

        String text = new String(buffer);
        return text;
    }

    /**
     * Parses the asset off the main thread and fills videos and titles, which onPostExecute then
     * checks on the main thread.
     */
    public class LoadVideoListTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {

            try {
                String videoLists = readAsset("allvideo.json", context);
                JSONObject root = new JSONObject(videoLists);
                // A missing key or bad JSON is caught below and leaves both lists empty, which
                // leads to "No Data Found".
                JSONArray videoArray = root.getJSONArray("Randomvideocall");

                for (int i = 0; i < videoArray.length(); i++) {
                    PlaceholderHolder list_holder = new PlaceholderHolder();
                    JSONObject video = (JSONObject) videoArray.get(i);

                    String vname = video.getString("Video_Name");
                    // The path is built from the text before the first dot. "clip.mp4" gives
                    // "clip/clip.mp4", and a name with no dot, such as "clip", gives "clip/clip".
                    String[] parts = vname.split("\\.");
                    String part1 = parts[0];

                    final String url = "" + part1 + "/" + video.getString("Video_Name");

                    videos.add(list_holder);

                    titles.add(url);
                }

            } catch (IOException exception) {
                exception.printStackTrace();
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground, so showVideos can touch views here.
            if (videos.size() != 0)
                showVideos();
            else {
                progressDialog.dismiss();
                Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onVideoSelected(String video) {
        // Stored before any ad step, so openVideoChat uses it whichever path runs. With a gfs2
        // unit set and isLoaded() true, show() runs instead of opening the chat here.
        randomVideo = video;
        // With a gfs2 unit set and an interstitial loaded, only show() runs here. With no unit, or
        // an ad that is not loaded, the chat opens at once.
        if (!config.getGfs2().equalsIgnoreCase("")) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                openVideoChat();
            }
        }else {
            openVideoChat();
        }
    }

}
