/*
 * Shows a two-column grid of videos for one category, fetched over Retrofit using the category id
 * from the launching intent, with banner and interstitial ads switched on or off by AppConfig
 * values. onCreate builds the ads, header and list, registers with NetworkMonitor and calls
 * loadVideos. Swipe-to-refresh and network callbacks call loadVideos again, and the loading flag
 * keeps to one request at a time. A tap goes through onVideoClicked, which stores selectedVideo
 * and then either waits 2000 ms through CategoryWiseRunnable or calls showAdThenPlay at once.
 * showAdThenPlay uses adCounter to reload the interstitial on every third call before it opens the
 * player.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.network.connectivity.NetworkMonitor;
import app.network.connectivity.NetworkStateListener;

import app.ui.PlayerActivity;

import lornetix.videomake.rmagicallysn.ackvideo.Application;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import app.ui.handlers.CategoryWiseAdListener;
import app.ui.handlers.CategoryWiseRunnable;
import app.adapter.CategoryVideoAdapter;
import app.ui.ItemMarginDecoration;
import app.ui.ProgressDialogHelper;
import app.model.VideoDetails;
import app.api.ApiClient;
import app.api.VideoResponse;
import app.api.VideoService;
import app.util.AppUtils;
import app.view.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NetworkStateListener so NetworkMonitor can switch the list and the no-internet layout
 * as connectivity changes.
 */
public class CategoryWiseActivity extends PlayerActivity implements NetworkStateListener {

    /**
     * Fallback for a missing "cat_id" extra, so the request is then sent with category 0.
     */
    public static final int DEFAULT_VALUE = 0;
    public CategoryVideoAdapter adapter;
    /**
     * Cleared and refilled on each successful response, then passed to adapter.setVideos.
     */
    public List<VideoDetails> videos = new ArrayList<>();
    public LinearLayout progressContainer;
    public ProgressDialogHelper progressDialog;
    public int catId;
    public String catName, catImageUrl;
    public RecyclerView recyclerView;
    /**
     * Set true just before a request is queued and reset in both callbacks, so loadVideos does
     * nothing while a request is pending.
     */
    public boolean loading = false;
    public RelativeLayout noInternetLayout;
    public AppConfig config;
    public InterstitialAd interstitialAd;
    /**
     * Counts plays since the last interstitial reload and cycles 0, 1, 2 inside showAdThenPlay.
     */
    public int adCounter = 0;
    /**
     * Holds the tapped video from onVideoClicked until showAdThenPlay reads it, which can be 2000
     * ms later.
     */
    public VideoDetails selectedVideo;
    public NetworkMonitor networkMonitor;
    public SwipeRefreshLayout swipeRefresh;
    public ImageView backButton, catImage;
    public TextView catText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so the layout is laid out without the status bar.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category_wise);
        config = new AppConfig(this);

        progressDialog = new ProgressDialogHelper(this);

        // The interstitial is created only for display ad type "0" or "1" with a non-empty unit
        // id. Otherwise interstitialAd stays null, which loadInterstitial checks for.
        if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!config.getInterstitialAd().equalsIgnoreCase("")) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(config.getInterstitialAd());
                interstitialAd.setAdListener(new CategoryWiseAdListener(this));
                loadInterstitial();
            }
        }

        // The banner is built in code and added to banner_container only when isBanner is "0" and
        // a banner unit id is set.
        if (config.getIsBanner().equalsIgnoreCase("0")) {
            if (!config.getBannerAd().equalsIgnoreCase("")) {
                AdView mAdView = new AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(config.getBannerAd());
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adRequestBuilder.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequest adRequest = new AdRequest(adRequestBuilder);

                // Start loading the ad in the background.
                if (null != mAdView.getAdSize() || null != mAdView.getAdUnitId())
                    mAdView.loadAd(adRequest);

                LinearLayout adLayout = findViewById(R.id.banner_container);
                adLayout.addView(mAdView);
            }
        }

        catImage = findViewById(R.id.catImg);
        catText = findViewById(R.id.catTxt);
        // A missing extra gives DEFAULT_VALUE, which is 0.
        catId = getIntent().getIntExtra("cat_id", DEFAULT_VALUE);
        Log.e("onCreate: ", catId + "");
        catName = getIntent().getStringExtra("cat_name");
        catImageUrl = getIntent().getStringExtra("cat_image");

        Glide.with(this).load(catImageUrl).into(catImage);
        // Concatenating with "" turns a null name into the text "null" instead of passing null to
        // setText.
        catText.setText(catName + "");

        recyclerView = findViewById(R.id.rv_frame_list);
        progressContainer = findViewById(R.id.lv_progress_container);
        noInternetLayout = findViewById(R.id.rv_no_internet);
        backButton = findViewById(R.id.imgBack);


        // Registration is undone in onDestroy.
        networkMonitor = NetworkMonitor.getInstance(this);
        networkMonitor.addListener(this);

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CategoryVideoAdapter(this);

        recyclerView.addItemDecoration(new ItemMarginDecoration(Application.appContext, 8));
        recyclerView.setAdapter(adapter);
        // With no item animator, a replaced list is drawn without change animations.
        recyclerView.setItemAnimator(null);
        loadVideos();

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.notification_color);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadVideos();
                // The refresh spinner is cleared as soon as the request is started, not when it
                // finishes. progressContainer shows progress during the load instead.
                swipeRefresh.setRefreshing(false);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final ImageView moreButton = findViewById(R.id.imgMore);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popupMenu = new PopupMenu(CategoryWiseActivity.this, moreButton);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only share has its own case. Any other item also returns true, so every
                        // click is reported as handled.
                        switch (item.getItemId()) {


                            case R.id.share:
                                // Builds a plain-text ACTION_SEND with the app name and a store
                                // link built from this package name, and lets the system pick the
                                // target.
                                Intent shareIntent = new Intent();
                                shareIntent.setAction("android.intent.action.SEND");
                                shareIntent.putExtra("android.intent.extra.TEXT", "Hey check out this Awesome " + getString(R.string.app_name) + " App here \n" + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName());
                                shareIntent.setType("text/plain");
                                startActivity(shareIntent);


                                return true;
                        }
                        return true;
                    }
                });
                popupMenu.show();
            }
        });
    }

    /**
     * Sends a new request only when the instance exists and both isLoaded() and isLoading() return false.
     */
    public void loadInterstitial() {
        if (interstitialAd != null) {
            if (!interstitialAd.isLoaded()) {
                if (!interstitialAd.isLoading()) {
                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                    interstitialAd.loadAd(adRequest);
                }
            }
        }
    }

    /**
     * Does nothing at all, not even open the player, unless the "afs_3" preference equals "0".
     * With adCounter at 0 or 1 it only increments. At 2 it resets to 0 and reloads the
     * interstitial, so calls 1, 2, 3 give counters 1, 2, 0 with a reload on the third.
     */
    public final void showAdThenPlay() {
        if (config.prefs.getString("afs_3", "").equalsIgnoreCase("0")) {
            if (adCounter == 2) {
                adCounter = 0;
                if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
                    loadInterstitial();
                }
            } else {
                adCounter++;
            }
            openPlayer(selectedVideo, "");
        }
    }

    @Override
    public void onNetworkStateChanged(boolean networkAvailable) {
        // On reconnect, reloads when adapter.getItemCount() is 0 and otherwise shows the list again. On
        // disconnect, the list is hidden behind the no-internet layout.
        if (networkAvailable) {
            if (adapter != null && adapter.getItemCount() == 0) {
                loadVideos();
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate after the activity is destroyed.
        networkMonitor.removeListener(this);
    }

    /**
     * Entry point for a video tap. The video is stored before either branch so the delayed path
     * can still find it.
     */
    public void onVideoClicked(VideoDetails video) {
        selectedVideo = video;
        if (config.getDisplayAdType().equalsIgnoreCase("0") || config.getDisplayAdType().equalsIgnoreCase("1")) {
            // Show the progress dialog while the interstitial gets a moment to be ready
            progressDialog.show();
            // After 2000 ms CategoryWiseRunnable runs with this activity. The progress dialog
            // shown above is left for that path to handle.
            new Handler().postDelayed(new CategoryWiseRunnable(this), 2000);
        } else {
            showAdThenPlay();
        }
    }

    /**
     * Offline, this hides the list, shows the no-internet layout and a retry dialog. Online, it
     * queues one request for catId unless one is already pending.
     */
    public void loadVideos() {
        if (!AppUtils.isOnline(this)) {
            recyclerView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);

            // A new dialog is created on every offline call, including each retry that is still
            // offline.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_nointernet);
            // Not cancelable, so only the tap handler and the back-key handler below close it.
            dialog.setCancelable(false);

            ImageView img = dialog.findViewById(R.id.imgGIF);

            Glide.with(CategoryWiseActivity.this).load(R.raw.nointernet).into(img);

            LinearLayout dialogll = dialog.findViewById(R.id.dialog_ll);
            // Tapping the dialog dismisses it and calls loadVideos again. If the device is still
            // offline, a fresh dialog appears.
            dialogll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    loadVideos();
                }
            });

            dialog.show();
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                     KeyEvent event) {
                    // Back closes the dialog and leaves through onBackPressed. Every other key
                    // returns false and is passed on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        onBackPressed();
                        return true;
                    } else {
                        return false;
                    }

                }
            });
            return;
        } else {
            // When a request is already pending, for example a swipe during the first load, this
            // branch is skipped and the call has no effect.
            if (!loading) {
                recyclerView.setVisibility(View.GONE);
                // The list is hidden behind progressContainer until one of the callbacks shows it
                // again.
                progressContainer.setVisibility(View.VISIBLE);
                loading = true;
                VideoService service = ApiClient.getClient().create(VideoService.class);
                Call<VideoResponse> call = service.getVideos(catId);
                call.enqueue(new Callback<VideoResponse>() {
                    @Override
                    public void onResponse(Call<VideoResponse> call, final Response<VideoResponse> response) {
                        try {
                            // This runs for every response, so the spinner is hidden and loading
                            // is reset even when response.isSuccessful() is false.
                            progressContainer.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            loading = false;

                            if (response.isSuccessful()) {
                                // Brings the list back if an earlier offline pass left the
                                // no-internet layout showing.
                                if (noInternetLayout.getVisibility() == View.VISIBLE) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    noInternetLayout.setVisibility(View.GONE);
                                }
                                // Cleared before the refill so a refresh replaces the list rather
                                // than appending to it.
                                videos.clear();


                                try {
                                    // Each API item is copied field by field into a new
                                    // VideoDetails. If the body or its list is null, or any getter
                                    // throws, the catch returns before setVideos runs.
                                    for (int i = 0; i < response.body().getVideos().size(); i++) {


                                        videos.add(new VideoDetails(
                                                response.body().getVideos().get(i).getId(),
                                                response.body().getVideos().get(i).getDisplayName(),
                                                response.body().getVideos().get(i).getTitle(),
                                                response.body().getVideos().get(i).getThumbnail(),
                                                response.body().getVideos().get(i).getVideo(),
                                                response.body().getVideos().get(i).getWidth(),
                                                response.body().getVideos().get(i).getHeight(),
                                                response.body().getVideos().get(i).getAssets(),
                                                response.body().getVideos().get(i).getAssetsSize(),
                                                response.body().getVideos().get(i).getCropHeight(),
                                                response.body().getVideos().get(i).getCropWidth(),
                                                response.body().getVideos().get(i).getDuration(),
                                                response.body().getVideos().get(i).getNoOfImage()));

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }


                                // Reached only when the copy loop finished without an exception.
                                adapter.setVideos(videos);
                            }
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onFailure(Call<VideoResponse> call, Throwable t) {
                        // A failure resets loading, shows the list again and tells the user.
                        loading = false;
                        // Mirrors the reset in onResponse so a later refresh or reconnect can
                        // start a new request.
                        progressContainer.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        Toast.makeText(CategoryWiseActivity.this, "Something went wrong Please try again restart the app.", Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "ResponseData = " + t.toString());
                    }
                });
            }
        }
    }
}
