/*
 * A screen that lists videos fetched from a remote API in a two-column staggered grid, under a
 * horizontal category row, with optional banner and interstitial ads and an offline view. onCreate
 * reads AppConfig to set up the ads, starts the category request, registers with the
 * NetworkMonitor singleton and starts the first video load. loadCategories either shows a blocking
 * no-internet dialog or starts a single guarded request that refills the static videoList.
 * Connectivity changes either reload an empty grid or switch between the grid and the offline
 * view. A tapped video either goes through a two-second delayed runnable or goes to
 * openVideoWithAd, which counts taps before opening the player.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.adapter.CategoryAdapter;
import app.adapter.HomeVideoAdapter;
import app.api.ApiClient;
import app.api.VideoResponse;
import app.api.VideoService;
import app.model.TripleField;
import app.model.VideoDetails;
import app.network.connectivity.NetworkMonitor;
import app.network.connectivity.NetworkStateListener;
import app.ui.ItemMarginDecoration;
import app.ui.LoadingDialogFragment;
import app.ui.ProgressDialogHelper;
import app.ui.handlers.CategoryActivityRunnable;
import app.ui.handlers.CategoryAdListener;
import app.ui.handlers.CategoryCallback;
import app.ui.PlayerActivity;
import app.util.AppUtils;
import app.util.DialogUtils;
import app.view.AppConfig;

import lornetix.videomake.rmagicallysn.ackvideo.Application;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends PlayerActivity implements NetworkStateListener {

    public RecyclerView categoryRecyclerView;

    public HomeVideoAdapter homeVideoAdapter;
    public CategoryAdapter categoryAdapter;
    public ArrayList<TripleField> tripleFields = new ArrayList();

    public RecyclerView frameListView;
    public RelativeLayout noInternetLayout;
    public LinearLayout progressContainer;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Guards loadCategories so that only one video request runs at a time. Both the response path
     * and the failure path clear it.
     */
    public boolean loadingVideos = false;
    /**
     * Static, so it outlives any one activity instance. Each successful load clears it and fills
     * it again, and the same list object is handed to the adapter.
     */
    public static List<VideoDetails> videoList = new ArrayList<>();
    public AppConfig appConfig;//class to use config and ad id's
    public InterstitialAd interstitialAd;
    public ProgressDialogHelper progressDialog;
    public VideoDetails selectedVideo;
    /**
     * Counts taps toward the next interstitial reload in openVideoWithAd.
     */
    public int adCounter = 0;
    public LoadingDialogFragment loadingDialog;
    public NetworkMonitor networkMonitor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category);

        appConfig = new AppConfig(this);
        progressDialog = new ProgressDialogHelper(this);

        // Ad type "0" or "1" enables interstitials, and only when an interstitial unit id is
        // configured.
        if (appConfig.getDisplayAdType().equalsIgnoreCase("0") || appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!appConfig.getGfs2().equalsIgnoreCase("")) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(appConfig.getGfs2());
                interstitialAd.setAdListener(new CategoryAdListener(this));

                // Requests the first interstitial right away, so one can be ready before a video
                // is tapped.
                loadInterstitialAd();
            }
        }

        // A banner is built only when isBanner is "0" and a banner unit id is set. It is added
        // into banner_container.
        if (appConfig.getIsBanner().equalsIgnoreCase("0") && !appConfig.getBannerAd().equalsIgnoreCase(""))
        {
            AdView bannerView = new AdView(this);

            bannerView.setAdSize(AdSize.BANNER);

            bannerView.setAdUnitId(appConfig.getBannerAd());

             LinearLayout layout = this.findViewById(R.id.banner_container);

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = new AdRequest(requestBuilder);
            // Both the size and the unit id were set just above, so the ad always loads here.
            if (bannerView.getAdSize() != null || bannerView.getAdUnitId() != null) {
                bannerView.loadAd(adRequest);
            }

            layout.addView(bannerView);
        }

        categoryRecyclerView = findViewById(R.id.carRecyclerview);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Categories load asynchronously, and CategoryCallback receives the result.
        ApiClient.getClient()
                .create(VideoService.class)
                .getCategories()
                .enqueue(new CategoryCallback(this));

        loadingDialog = new LoadingDialogFragment();
        loadingDialog.setCancelable(false);

        frameListView = findViewById(R.id.rv_frame_list);
        progressContainer = findViewById(R.id.lv_progress_container);
        noInternetLayout = findViewById(R.id.rv_no_internet);

        // Depends on Application.onCreate having created the singleton first; otherwise this
        // throws IllegalStateException.
        if (NetworkMonitor.instance == null) {
            throw new IllegalStateException("call init(Context) in your application class before calling getInstance()");
        }
        networkMonitor = NetworkMonitor.instance;
        // If this is the monitor's first listener, this registers the connectivity receiver, and
        // its broadcast later reaches onNetworkStateChanged.
        networkMonitor.addListener(this);

        frameListView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        homeVideoAdapter = new HomeVideoAdapter(this);
        frameListView.addItemDecoration(new ItemMarginDecoration(Application.appContext, 8));
        frameListView.setAdapter(homeVideoAdapter);
        frameListView.setItemAnimator(null);

        // The network callback may also call loadCategories while the adapter is empty.
        // loadingVideos stops that from starting a second request while this one is pending.
        loadCategories();

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.notification_color);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is hidden at once. Any load in progress shows through
                // progressContainer instead.
                loadCategories();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        if (connected) {
            // Reloads when the list is empty, and otherwise shows it again.
            if (homeVideoAdapter != null && homeVideoAdapter.getItemCount() == 0) {
                loadCategories();
            } else {
                frameListView.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            }
            return;
        }
    // Offline: the grid is hidden, but its videos stay in the adapter for when the connection
    // returns.
    frameListView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver itself is unregistered only when a later notification finds no listeners
        // left.
        networkMonitor.removeListener(this);
    }

    public void loadInterstitialAd() {
        if (interstitialAd != null) {
            // Skips the request while an ad is already loaded or loading, so repeated calls do not
            // stack requests.
            if (!interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(new AdRequest(builder));
            }
        }
    }

    public void onVideoClicked(VideoDetails clickedVideo) {
        this.selectedVideo = clickedVideo;

        if (appConfig.getDisplayAdType().equalsIgnoreCase("0") || appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            // With interstitials enabled, a progress dialog is shown and CategoryActivityRunnable
            // is posted on the returned handler after 2000 ms.
            Handler handler = DialogUtils.showProgress(progressDialog);
            handler.postDelayed(new CategoryActivityRunnable(this), 2000);
        } else {
            openVideoWithAd();
        }
    }

    public void loadCategories() {
        // Offline path: shows the offline view and a dialog that cannot be cancelled, and starts
        // no request.
        if (!AppUtils.isOnline(this)) {
            frameListView.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            final android.app.Dialog dialog = new android.app.Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_nointernet);
            dialog.setCancelable(false);

            ImageView gifImage = dialog.findViewById(R.id.imgGIF);
            Glide.with(this).load(R.raw.nointernet).into(gifImage);

            LinearLayout dialogLayout = dialog.findViewById(R.id.dialog_ll);
            // Tapping the dialog dismisses it and retries; if the device is still offline, the
            // same dialog opens again.
            dialogLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    loadCategories();
                }
            });
            dialog.show();

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    // Keys other than back fall through to default handling. Back dismisses the
                    // dialog and runs onBackPressed, which starts Startactivity.
                    if (keyCode != KeyEvent.KEYCODE_BACK) {
                        return false;
                    }
                    dialog.dismiss();
                    onBackPressed();
                    return true;

                }
            });
            return;
        }

        // A call made while a request is pending does nothing.
        if (!loadingVideos) {
            frameListView.setVisibility(View.GONE);
            progressContainer.setVisibility(View.VISIBLE);
            loadingVideos = true;
            ApiClient.getClient().create(VideoService.class).getVideos(0).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    try {
                        // The progress view is hidden and the flag is cleared before success is
                        // checked, so an unsuccessful response leaves the grid showing its
                        // previous contents.
                        progressContainer.setVisibility(View.GONE);
                        frameListView.setVisibility(View.VISIBLE);
                        loadingVideos = false;
                        if (response.isSuccessful()) {
                            if (noInternetLayout.getVisibility() == View.VISIBLE) {
                                frameListView.setVisibility(View.VISIBLE);
                                noInternetLayout.setVisibility(View.GONE);
                            }
                            videoList.clear();
                            for (int i = 0; i < response.body().getVideos().size(); i++) {
                                try {
                                    // Copies thirteen fields of each response item into a
                                    // VideoDetails, in response order.
                                    videoList.add(new VideoDetails(response.body().getVideos().get(i).getId(), response.body().getVideos().get(i).getDisplayName(), response.body().getVideos().get(i).getTitle(), response.body().getVideos().get(i).getThumbnail(), response.body().getVideos().get(i).getVideo(), response.body().getVideos().get(i).getWidth(), response.body().getVideos().get(i).getHeight(), response.body().getVideos().get(i).getAssets(), response.body().getVideos().get(i).getAssetsSize(), response.body().getVideos().get(i).getCropHeight(), response.body().getVideos().get(i).getCropWidth(), response.body().getVideos().get(i).getDuration(), response.body().getVideos().get(i).getNoOfImage()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // An exception on any item returns before setVideos, so
                                    // videoList is left partly filled and the adapter is not
                                    // updated.
                                    return;
                                }
                            }
                            homeVideoAdapter.setVideos(videoList);
                        }
                    } catch (Exception ex) {
                        // Any other exception, such as one from a null body, is only printed.
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    // A failure resets the flag, shows the list again and tells the user.
                    loadingVideos = false;
                    progressContainer.setVisibility(View.GONE);
                    frameListView.setVisibility(View.VISIBLE);
                    Toast.makeText(CategoryActivity.this, "Something went wrong Please try again restart the app.", Toast.LENGTH_SHORT).show();
                    // The failure cause is written only to the debug log.
                    Log.d("TAG", "ResponseData = " + t.toString());
                }
            });
        }
    }

    public final void openVideoWithAd() {
        // Taps do nothing unless the afs_2 preference is "0".
        if (appConfig.prefs.getString("afs_2", "").equalsIgnoreCase("0")) {
            // Example: the counter goes 0 to 1 to 2, then the third call resets it to 0 and
            // reloads the interstitial (when ads are enabled). The player opens on every call that
            // passes the afs_2 check.
            if (adCounter == 2) {
                adCounter = 0;
                if (appConfig.getDisplayAdType().equalsIgnoreCase("0") || appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
                    loadInterstitialAd();
                }
            } else {
                adCounter++;
            }
            openPlayer(selectedVideo, "");
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens Startactivity and does not finish this screen.
        startActivity(new Intent(CategoryActivity.this, Startactivity.class));
    }
}
