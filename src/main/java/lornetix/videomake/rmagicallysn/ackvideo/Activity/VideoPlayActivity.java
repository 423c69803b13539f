/*
 * Plays a chosen video template in a fullscreen ExoPlayer view and, on request, downloads the
 * template's archive, unzips it into the templates folder and moves on to VideoCreatingActivity.
 * onCreate reads PlayerActivity.selectedVideo and calls loadVideo, which runs PlayerSetupTask to
 * derive fileName and videoPath and to build the player. onCreate also builds the download dialog
 * and the ad views. The create button calls startDownload, which either reuses an already unzipped
 * folder or runs DownloadTask, and a finished download continues through launchNextScreen. The UI
 * handlers and both AsyncTasks share fields such as player, fileName and downloadActive, and
 * player stays null until PlayerSetupTask's onPostExecute has run.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.coolerfall.download.DownloadManager;
import com.coolerfall.download.DownloadRequest;
import com.coolerfall.download.DownloadRequestQueue;
import com.coolerfall.download.OkHttpDownloader;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import lornetix.videomake.rmagicallysn.ackvideo.R;
import app.ui.PlayerActivity;
import app.ui.ProgressDialogHelper;
import app.ui.handlers.VideoPlayAdListener;
import app.ui.handlers.VideoPlayCancelClick;
import app.ui.handlers.VideoPlayDismissListener;
import app.ui.handlers.VideoPlayHideAdRunnable;
import app.ui.handlers.VideoPlayBandwidthMeter;
import app.ui.handlers.VideoPlayPlayerListener;
import app.ui.handlers.VideoPlayRunnable;
import app.model.VideoDetails;
import lornetix.videomake.rmagicallysn.ackvideo.player.control.PlaybackListener;
import lornetix.videomake.rmagicallysn.ackvideo.player.control.PlaybackRegistry;
import app.util.AppUtils;
import app.view.AppConfig;

import okhttp3.OkHttpClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;

public class VideoPlayActivity extends PlayerActivity {

    /**
     * Used as the window index in seekTo(INITIAL_POSITION, 0), so playback restarts at the first
     * window, position zero.
     */
    public static final int INITIAL_POSITION = 0;
    public DownloadManager downloadManager;
    public MediaSource mediaSource;
    public RelativeLayout createButton;
    /**
     * Read on the download worker thread before each chunk is written. When it is false, the copy
     * loop in DownloadTask stops and onPostExecute treats the result as stopped.
     */
    public boolean downloadActive = true;
    public Dialog downloadDialog;
    public LottieAnimationView downloadAnimation;
    public TextView downloadProgressText;
    public RoundedHorizontalProgressBar downloadProgressBar;
    public SimpleExoPlayer player;
    public InterstitialAd interstitialAd;
    public ProgressBar progressLoader;
    public VideoDetails effect;
    public ImageView backIcon;
    public Handler mainHandler = new Handler();
    public Handler delayHandler = new Handler();
    public PlayerView playerView;
    public TrackSelector trackSelector;
    public ExtractorsFactory extractorsFactory;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ProgressDialogHelper progressHelper;
    public ImageView pauseIcon;
    public ImageView playIcon;

    public AppConfig preferences;
    public Button fullPlayerButton;
    /**
     * Last path segment of effect.path, set by PlayerSetupTask. It is the name of the downloaded
     * archive and of the unzipped folder, and it stays empty until that task has run.
     */
    public String fileName = "";
    /**
     * Starts as the "saved_file_path" intent extra and is replaced by effect.videoUrl whenever a
     * video is selected.
     */
    public String videoPath = "";
    /**
     * Only the full-player button flips this flag. onPause and exitActivity pause the player
     * without changing it.
     */
    public boolean isPlaying = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);

        preferences = new AppConfig(this);
        progressHelper = new ProgressDialogHelper(this);

        // A banner is added only when the banner flag reads "0" and a non-empty banner unit id is
        // stored.
        if (preferences.getIsBanner().equalsIgnoreCase("0") && !preferences.getBannerAd().equalsIgnoreCase("")) {
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(preferences.getBannerAd());
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            // Registers one fixed test device id in the request parameters before the request is
            // built.
            adRequestBuilder.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            if (mAdView.getAdSize() != null || mAdView.getAdUnitId() != null) {
                mAdView.loadAd(adRequest);
            }
            LinearLayout adContainer = findViewById(R.id.banner_container);
            adContainer.addView(mAdView);
        }

        pauseIcon = findViewById(R.id.iv_pause);
        playIcon = findViewById(R.id.iv_play);
        progressLoader = findViewById(R.id.progress_loader);
        playerView = findViewById(R.id.pv_video_player);
        createButton = findViewById(R.id.create_button);
        backIcon = findViewById(R.id.ib_icon_back);
        fullPlayerButton = findViewById(R.id.bt_full_player);
        // Static selection shared with PlayerActivity; it may be null, and that case skips the
        // whole download setup below.
        effect = PlayerActivity.selectedVideo;
        videoPath = getIntent().getStringExtra("saved_file_path");
        // Starts the asynchronous player setup before the click listeners exist, so a quick tap
        // can run before player is assigned.
        loadVideo(effect);

        // downloadManager, downloadDialog and its views stay null when no video was selected.
        if (effect != null) {
            DownloadManager.Builder managerBuilder = new DownloadManager.Builder();
            managerBuilder.context = this;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            OkHttpClient client = clientBuilder.build();
            managerBuilder.downloader = new OkHttpDownloader(client);
            managerBuilder.threadPoolSize = 3;
            downloadManager = new DownloadManager(managerBuilder);

            downloadDialog = new Dialog(this, R.style.TransparentBackground1);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_dialog);
            downloadDialog.setCanceledOnTouchOutside(false);
            // The dialog cannot be cancelled by the user, so it closes only through explicit
            // dismiss calls from the cancel handler or DownloadTask.
            downloadDialog.setCancelable(false);
            downloadDialog.setOnDismissListener(new VideoPlayDismissListener(this));

            ((TextView) downloadDialog.findViewById(R.id.tv_effect_name))
                    .setText(effect.displayName);
            downloadProgressBar = downloadDialog.findViewById(R.id.rh_progress_bar);
            downloadProgressText = downloadDialog.findViewById(R.id.download_progress);

            downloadAnimation = downloadDialog.findViewById(R.id.downloadImg);
            // Loads the Lottie animation from the asset "download.json" and starts it as soon as
            // the dialog is built.
            downloadAnimation.setAnimation("download.json");
            downloadAnimation.playAnimation();
            downloadDialog.findViewById(R.id.bt_cancel).setOnClickListener(new VideoPlayCancelClick(this));
        }

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitActivity();
            }
        });

        fullPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resuming hides the play icon, shows the pause icon, restarts the player and
                // posts VideoPlayHideAdRunnable one second later.
                if (isPlaying) {
                    isPlaying = false;
                    pausePlayback();
                } else {
                    isPlaying = true;
                    playIcon.setVisibility(View.GONE);
                    pauseIcon.setVisibility(View.VISIBLE);

                    player.setPlayWhenReady(true);
                    // This Handler is created inline, so onDestroy, which clears only mainHandler
                    // and delayHandler, does not remove this callback.
                    new Handler().postDelayed(new VideoPlayHideAdRunnable(VideoPlayActivity.this), 1000);
                }
            }
        });

        // The interstitial is set up only when the display ad type is "0" and a unit id is stored;
        // launchNextScreen checks the same "0" to decide on its delay.
        if (preferences.getDisplayAdType().equalsIgnoreCase("0") &&
                !preferences.getInterstitialAd().equalsIgnoreCase("")) {
            interstitialAd = new InterstitialAd(VideoPlayActivity.this);
            interstitialAd.setAdUnitId(preferences.getInterstitialAd());
            interstitialAd.setAdListener(new VideoPlayAdListener(VideoPlayActivity.this));

            // Right after construction the ad is neither loaded nor loading, so this branch always
            // requests it.
            if (interstitialAd != null && !interstitialAd.isLoaded() && !interstitialAd.isLoading()) {
                interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
            }
        }
    }

    /**
     * Lazily creates the shared PlaybackRegistry with a double check on PlaybackRegistry.lock,
     * then asks every registered listener to pause before the activity stops.
     */
    @Override
    public void onStop() {
        if (PlaybackRegistry.instance == null) {
            synchronized (PlaybackRegistry.lock) {
                if (PlaybackRegistry.instance == null) {
                    PlaybackRegistry.instance = new PlaybackRegistry(this);
                }
            }
        }
        for (PlaybackListener subscriber : PlaybackRegistry.instance.listeners) {
            subscriber.pausePlayback();
        }
        super.onStop();
    }

    /**
     * Pauses playback, cancels pending downloads and releases the player, then finishes. The
     * cleanup runs only if a player was built, but finish always runs.
     */
    public void exitActivity() {
        pausePlayback();
        if (player != null) {
            player.setPlayWhenReady(false);

            if (downloadManager != null) {
                // cancel the queued requests and clear the queue
                DownloadRequestQueue queue = downloadManager.downloadRequestQueue;
                if (queue != null) {
                    synchronized (queue.currentRequests) {
                        // Entries are flagged while holding the lock on queue.currentRequests; the list is
                        // cleared after the lock is released.
                        Iterator<DownloadRequest> iterator = queue.currentRequests.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().canceled = true;
                        }
                    }
                    // Clearing the list, dropping the queue, stopping the dispatchers and setting
                    // downloadRequestQueue to null means a second call finds no queue and skips
                    // this block.
                    queue.currentRequests.clear();
                    if (queue.downloadQueue != null) {
                        queue.downloadQueue = null;
                    }
                    if (queue.dispatchers != null) {
                        queue.stop();
                        for (int i = 0; i < queue.dispatchers.length; i++) {
                            queue.dispatchers[i] = null;
                        }
                        queue.dispatchers = null;
                    }
                    downloadManager.downloadRequestQueue = null;
                }
            }

            if (player != null) {
                // stop(false) halts playback without resetting the player, and release then frees
                // its resources.
                player.stop(false);
                player.release();
            }
        }
        finish();
    }

    /**
     * With ad type "0", it shows the progress dialog and posts VideoPlayRunnable after 2000 ms.
     * Otherwise it opens VideoCreatingActivity at once.
     */
    public void launchNextScreen() {
        if (preferences.getDisplayAdType().equalsIgnoreCase("0")) {
            progressHelper.show();
            new Handler().postDelayed(new VideoPlayRunnable(VideoPlayActivity.this), 2000);
        } else {
            openCreatingActivity();
        }
    }

    /**
     * Needs both external storage permissions and a network connection. A missing permission only
     * shows a toast, and no network shows a retry dialog.
     */
    public void startDownload() {
        boolean permissionGranted = (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) &&
                (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);

        if (permissionGranted) {
            if (AppUtils.isNetworkAvailable(this)) {
                if (player != null) {
                    player.setPlayWhenReady(false);
                }

                // This is the same folder DownloadTask unzips into, so a template already unzipped
                // skips the download. For example, fileName "clip.zip" checks the templates folder
                // plus "clip.zip".
                String filePath = AppUtils.getTemplatesFolder(this) + fileName;
                if (new File(filePath).exists()) {
                    launchNextScreen();
                } else {
                    // downloadDialog exists only when effect was non-null in onCreate.
                    downloadDialog.show();
                    String downloadUrl = effect.path;
                    StringBuilder destinationBuilder = new StringBuilder();
                    // The archive goes to a folder under external storage named by
                    // R.string.download_directory. mkdir creates only that last folder level.
                    destinationBuilder.append(Environment.getExternalStorageDirectory().toString() + File.separator + getResources().getString(R.string.download_directory));

                    File mydir = new File(destinationBuilder.toString());
                    if (!mydir.exists())
                        mydir.mkdir();
                    destinationBuilder = new StringBuilder();
                    destinationBuilder.append(mydir.getAbsolutePath() + File.separator + fileName);

                    // effect.height is passed as fileSize, the divisor for the progress
                    // percentage.
                    new DownloadTask(downloadUrl, destinationBuilder.toString(), downloadProgressText, effect.height, downloadProgressBar, downloadDialog)
                            .execute();
                }
            } else {
                // Tapping the dialog body dismisses it and reruns startDownload, which checks
                // permissions and the network again. This dialog, unlike the one in loadVideo,
                // stays cancelable.
                Dialog noInternet = new Dialog(this);
                noInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                noInternet.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                noInternet.setContentView(R.layout.dialog_nointernet);
                Glide.with(this).load(R.raw.nointernet).into((ImageView) noInternet.findViewById(R.id.imgGIF));
                LinearLayout dialog_ll = noInternet.findViewById(R.id.dialog_ll);
                dialog_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        noInternet.dismiss();
                        startDownload();
                    }
                });
                noInternet.show();
            }
        } else {
            Toast.makeText(this, getString(R.string.no_permission_text), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * doInBackground derives the file name and video path off the UI thread. onPostExecute then
     * builds, prepares and starts the player on the UI thread.
     */
    public class PlayerSetupTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (effect != null) {
                // A path ending in "/clip.zip" gives fileName "clip.zip". A path without '/' gives
                // lastIndexOf -1, so the whole path is kept.
                fileName = effect.path.substring(effect.path.lastIndexOf('/') + 1);
                videoPath = effect.videoUrl;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                trackSelector = new DefaultTrackSelector(
                        new AdaptiveTrackSelection.Factory(new VideoPlayBandwidthMeter(VideoPlayActivity.this)));
                player = ExoPlayerFactory.newSimpleInstance(VideoPlayActivity.this, trackSelector);
            } catch (Exception e) {
                // If player creation throws, the error is only logged and player keeps its
                // previous value.
                Log.e("videoActivity", "exp_player" + e.toString());
            }

            dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
            extractorsFactory = new DefaultExtractorsFactory();
            Uri videoUri = Uri.parse(videoPath);
            // A path naming an existing local file is read with DefaultDataSourceFactory. Anything
            // else is fetched over HTTP with the user agent "exoplayer_video".
            if (new File(videoUri.toString()).exists()) {
                mediaSource = new ExtractorMediaSource(videoUri, new DefaultDataSourceFactory(VideoPlayActivity.this, "ua"),
                        new DefaultExtractorsFactory(), null, null);
            } else {
                mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory,
                        extractorsFactory, null, null);
            }

            playerView.setPlayer(player);
            playerView.setKeepContentOnPlayerReset(true);
            playerView.setClickable(false);
            // prepare with resetPosition true and resetState false.
            player.prepare(mediaSource, true, false);
            // REPEAT_MODE_ALL loops the preview until it is paused.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            // register the player event listener
            VideoPlayPlayerListener playerListener = new VideoPlayPlayerListener(VideoPlayActivity.this);
            // Confirms the call is on the player's application thread before the player's internal
            // listener list is changed directly.
            player.verifyApplicationThread();
            player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerListener));
            // Seeks to the start of the first window, then prepares the same source again with the
            // position reset.
            player.seekTo(INITIAL_POSITION, 0);
            player.prepare(mediaSource, true, false);
        }
    }

    /**
     * With no network, a dialog that cannot be cancelled is shown, and tapping it retries
     * loadVideo. The player is therefore not built until a connection is found.
     */
    public void loadVideo(final VideoDetails effect) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (effect != null) {
                videoPath = effect.videoUrl;
            }
            new PlayerSetupTask().execute();
        } else {
            final Dialog noInternet = new Dialog(this);
            noInternet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            noInternet.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            noInternet.setContentView(R.layout.dialog_nointernet);
            noInternet.setCancelable(false);
            Glide.with(this).load(R.raw.nointernet).into((ImageView) noInternet.findViewById(R.id.imgGIF));
            LinearLayout dialog_ll = noInternet.findViewById(R.id.dialog_ll);
            dialog_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noInternet.dismiss();
                    loadVideo(effect);
                }
            });
            noInternet.show();
        }
    }

    /**
     * Copies the archive at url to savePath on a worker thread, reports the percentage to
     * progressBar and progressText, and then either unzips and continues or deletes the partial
     * file.
     */
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, String, String> {

        public String savePath;
        public String url;
        public TextView progressText;
        /**
         * Divisor for the progress percentage; a value of zero makes the division throw, and the
         * task then ends through the error path.
         */
        public int fileSize;
        public RoundedHorizontalProgressBar progressBar;
        public Dialog dialog;

        public DownloadTask(String url, String savePath, TextView progressText, int fileSize, RoundedHorizontalProgressBar progressBar, Dialog dialog) {
            this.savePath = savePath;
            this.url = url;
            this.progressText = progressText;
            this.fileSize = fileSize;
            this.progressBar = progressBar;
            this.dialog = dialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            try {
                // Values above 100 are clamped. For example, total 1500 bytes with fileSize 1000
                // gives 150, which shows as 100%.
                if (Integer.parseInt(values[0]) <= 100) {
                    progressBar.setProgress(Integer.parseInt(values[0]));
                    progressText.setText(Integer.parseInt(values[0]) + "%");
                } else {
                    progressBar.setProgress(100);
                    progressText.setText(100 + "%");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(values[0]));
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                // Uses the url field; execute() is called with no arguments, so f_url is empty.
                URL url = new URL(this.url);
                URLConnection conection = url.openConnection();
                conection.connect();
                // The destination is created or truncated before any bytes arrive. Both streams
                // are closed however the copy ends.
                try (BufferedInputStream input = new BufferedInputStream(conection.getInputStream(), 8192);
                     OutputStream output = new FileOutputStream(savePath)) {
                    byte data[] = new byte[1024];
                    long total = 0;

                    // Reads up to 1024 bytes at a time. The downloadActive check comes after a
                    // read and before its write, so a chunk already read when the stop arrives is
                    // not written.
                    while ((count = input.read(data)) != -1) {
                        if (!downloadActive) {
                            break;
                        }
                        total += count;
                        // total is a long, so total * 100 does not overflow int before the
                        // division. For example, 2048 bytes of 8192 gives 25, published as "25".
                        publishProgress("" + (int) ((total * 100) / fileSize));
                        output.write(data, 0, count);
                    }

                    output.flush();
                }
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A failed download hands its error on, so its partial file is deleted, not
                // unzipped.
                return e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String error) {
            // Only a file that exists, was not stopped and did not fail is handed on. On a stop or
            // a failure, the partial file is deleted, the progress views are reset, and
            // downloadActive goes back to true so the next download can run.
            if (new File(savePath).exists() && downloadActive && error == null) {
                try {
                    // Unzips into the templates folder plus fileName plus a separator, the folder
                    // startDownload checks on the next request.
                    AppUtils.unzip(savePath, AppUtils.getTemplatesFolder(VideoPlayActivity.this) + fileName + File.separator);
                    // The file at savePath is deleted once unzip returns; the log records whether the
                    // delete succeeded.
                    Log.d("DELETED ", " " + new File(savePath).delete());
                    // The next screen starts before the download dialog is dismissed.
                    launchNextScreen();
                    dialog.dismiss();
                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString());
                }
            } else {
                // These resets run only when a file exists at savePath; if the connection failed
                // before the file was created, the dialog and downloadActive are left as they are.
                if (new File(savePath).exists()) {
                    downloadActive = true;
                    progressBar.setProgress(0);
                    progressText.setText("0 %");
                    new File(savePath).delete();
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Starts VideoCreatingActivity without finishing this one, so Back returns here.
     */
    public final void openCreatingActivity() {
        startActivity(new Intent(VideoPlayActivity.this, VideoCreatingActivity.class));
    }

    /**
     * Back uses the same cleanup path as the back icon.
     */
    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * Releases the player again if one exists, then drops pending callbacks posted to the two
     * Handler fields.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }

        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    /**
     * Does nothing while player is null. The play icon appears and is hidden again after one
     * second, so neither icon stays visible.
     */
    public void pausePlayback() {
        if (player != null) {
            pauseIcon.setVisibility(View.GONE);
            playIcon.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playIcon.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

}
