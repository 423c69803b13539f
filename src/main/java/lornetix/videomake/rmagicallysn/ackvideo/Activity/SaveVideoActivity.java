/*
 * Plays the video at the "saved_file_path" intent extra, shows a banner and an interstitial as
 * AppConfig allows, and offers share, delete and play/pause actions. onCreate builds the player
 * through initPlayer before anything else, because copyVideoToStorage stops and rebuilds that
 * player once the file has been moved. After the move, videoPath and copiedVideoPath name the same
 * file, and every share and delete action reads them. The share buttons call copyVideoToStorage
 * themselves when isCopied is still false. The back button and imgBack go through onBackPressed,
 * which either waits 2000 ms for SaveVideoAdRunnable or calls closeScreen directly.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import app.ui.PlayerActivity;
import app.util.AppUtils;
import app.view.AppConfig;
import app.ui.ProgressDialogHelper;
import app.ui.handlers.HideProgressRunnable;
import app.ui.handlers.SaveVideoAdListener;
import app.ui.handlers.SaveVideoAdRunnable;
import app.ui.handlers.SaveVideoPlayerListener;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.ui.PlayerView;

import lornetix.videomake.rmagicallysn.ackvideo.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Screen shown after a video is saved: it plays the video, copies it to the path from
 * AppUtils.newVideoPath on first entry, and offers share and delete actions.
 */
public class SaveVideoActivity extends PlayerActivity
{

    public Button fullPlayerButton;
    /**
     * Read from the "creation" intent extra, which defaults to false. When true, onCreate skips
     * the copy on entry and closeScreen only finishes, which returns to the calling screen.
     */
    public boolean fromCreation;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    public ImageView backButton;
    public MediaSource mediaSource;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public TrackSelector trackSelector;
    /**
     * Starts as the "saved_file_path" extra and is replaced by copiedVideoPath after a successful
     * copy. initPlayer and the delete dialog both read it, so it always names the file currently
     * loaded in the player.
     */
    public String videoPath = "";
    public ImageView deleteButton;

    public AppConfig appConfig;
    public InterstitialAd interstitialAd;
    public ProgressDialogHelper progressDialogHelper;
    public Handler handler = new Handler();
    public Handler delayHandler = new Handler();
    /**
     * Tracks the play state that the play/pause button toggles. The button, onPause and
     * pausePlayer must keep it in step with the visible icons.
     */
    public boolean isPlaying = true;

    public ImageView pauseIcon;
    public ImageView playIcon;
    public Handler callbackHandler = new Handler();

    /**
     * Destination returned by AppUtils.newVideoPath. It stays null until copyVideoToStorage runs,
     * and the share actions read it only after making sure that method has been called.
     */
    public String copiedVideoPath;
    /**
     * Set to true at the start of copyVideoToStorage, before any bytes move. Share handlers
     * therefore trigger at most one copy per activity instance, even if that copy fails.
     */
    public boolean isCopied = false;
    public ImageView facebookButton;
    public ImageView instagramButton;
    public ImageView moreButton;
    public ImageView whatsappButton;
    public static final int DEFAULT_INT = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_save);

        this.appConfig = new AppConfig(this);
        this.progressDialogHelper = new ProgressDialogHelper(this);
        // The banner appears only when getIsBanner is "0" and a banner unit id is configured.
        // Otherwise banner_container is left empty.
        if (this.appConfig.getIsBanner().equalsIgnoreCase("0") && !this.appConfig.getBannerAd().equalsIgnoreCase("")) {
            AdView bannerView = new AdView(this);
            bannerView.setAdSize(AdSize.BANNER);
            bannerView.setAdUnitId(this.appConfig.getBannerAd());
            AdRequest.Builder requestBuilderBanner = new AdRequest.Builder();
            // Adds one fixed test-device id to the builder before the request is built from it.
            requestBuilderBanner.requestParams.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest bannerRequest = new AdRequest(requestBuilderBanner);
            // Both size and unit id were set just above, so this condition holds and the load
            // runs.
            if (!(bannerView.getAdSize() == null && bannerView.getAdUnitId() == null)) {
                bannerView.loadAd(bannerRequest);
            }
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerView);
        }
        // Display ad types "0" and "1" enable the interstitial. onBackPressed tests the same two
        // values to decide whether leaving waits for SaveVideoAdRunnable.
        if (this.appConfig.getDisplayAdType().equalsIgnoreCase("0") || this.appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            // With an empty unit id, interstitialAd stays null and no ad is requested.
            if (!this.appConfig.getGfs2().equalsIgnoreCase("")) {
                this.interstitialAd = new InterstitialAd(this);
                this.interstitialAd.setAdUnitId(this.appConfig.getGfs2());
                this.interstitialAd.setAdListener(new SaveVideoAdListener(this));
                // A new request is issued only when isLoaded() and isLoading() both return false.
                if (!(this.interstitialAd == null || this.interstitialAd.isLoaded() || this.interstitialAd.isLoading())) {
                    this.interstitialAd.loadAd(new AdRequest(new AdRequest.Builder()));
                }
            }
        }

        this.pauseIcon = findViewById(R.id.iv_pause);
        this.playIcon = findViewById(R.id.iv_play);
        CardView playerCard = findViewById(R.id.cv_player_parent);
        this.playerView = findViewById(R.id.pv_video_player);
        this.whatsappButton = findViewById(R.id.iv_whatsapp);
        this.facebookButton = findViewById(R.id.iv_facebook);
        this.instagramButton = findViewById(R.id.iv_instagram);
        this.deleteButton = findViewById(R.id.delete);
        this.moreButton = findViewById(R.id.iv_more);
        this.fromCreation = getIntent().getBooleanExtra("creation", false);
        this.fullPlayerButton = findViewById(R.id.bt_full_player);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        PreferenceManager.getDefaultSharedPreferences(this);

        // initPlayer parses this path, so it must be assigned before the call below.
        this.videoPath = getIntent().getStringExtra("saved_file_path");

        // Must run before copyVideoToStorage, which calls stop and release on this.player and then
        // rebuilds it.
        initPlayer();

        // A video opened with creation=true is shown where it already is. Any other entry moves it
        // once to the AppUtils path and reports it with a toast.
        if (!this.fromCreation) {
            if (this.isCopied) {
                Toast.makeText(this, getString(R.string.video_is_saved) + " " + this.videoPath, Toast.LENGTH_SHORT).show();


            } else {
                copyVideoToStorage();
                String savedMessage = "Video Saved";

                new StringBuilder().append("Video Saved to ").append(this.videoPath);
                Toast.makeText(this, savedMessage, Toast.LENGTH_SHORT).show();
            }
        }
        this.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each social button passes a fixed package name to shareToApp, which shows a
                // toast instead of sharing when that package has no launch intent.
                shareToApp("com.whatsapp");
            }
        });
        this.facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.facebook.katana");
            }
        });
        this.instagramButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToApp("com.instagram.android");
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is configured by writing the builder's AlertParams fields directly
                // rather than through the builder's setter methods.
                AlertDialog.Builder builder = new AlertDialog.Builder(SaveVideoActivity.this);
                AlertController.AlertParams alertParams = builder.P;
                alertParams.mMessage = "Are you sure You Want To Delete This Video ?";
                DialogInterface.OnClickListener onClickPositiveButton = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes whatever videoPath holds at tap time; after a copy, this is the
                        // copied file. The steps escalate: a plain delete, then a delete through
                        // the canonical path, then Context.deleteFile by bare name, which only
                        // acts inside the app's private files directory.
                        File file = new File(SaveVideoActivity.this.videoPath);
                        file.delete();
                        if (file.exists()) {
                            try {
                                file.getCanonicalFile().delete();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (file.exists()) {
                                SaveVideoActivity.this.getApplicationContext().deleteFile(file.getName());
                            }
                        }
                        // Runs whether or not any delete succeeded: it opens Startactivity and
                        // finishes this screen.
                        SaveVideoActivity.this.startActivity(new Intent(SaveVideoActivity.this, Startactivity.class));
                        SaveVideoActivity.this.finish();
                    }
                };
                alertParams.mPositiveButtonText = "yes";
                alertParams.mPositiveButtonListener = onClickPositiveButton;
                DialogInterface.OnClickListener onClickNegativeButton = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                    }
                };
                alertParams.mNegativeButtonText = "No";
                alertParams.mNegativeButtonListener = onClickNegativeButton;
                builder.create().show();
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ensures copiedVideoPath is set before it is read below.
                if (!SaveVideoActivity.this.isCopied) {
                    SaveVideoActivity.this.copyVideoToStorage();
                }
                String selectedVideoPath = SaveVideoActivity.this.copiedVideoPath;
                // The authority is the package name plus ".Provider". FileProvider throws
                // IllegalArgumentException when the file lies outside the paths configured for
                // that authority.
                Uri uri = FileProvider.getPathStrategy(SaveVideoActivity.this.getApplicationContext(), SaveVideoActivity.this.getApplicationContext().getPackageName() + ".Provider")
                        .getUriForFile(new File(selectedVideoPath));

                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("video/*");
                intent.putExtra("android.intent.extra.SUBJECT", "share an Video");
                intent.putExtra("android.intent.extra.TEXT", "Tiki-Tik Short Video" + " " + "https://play.google.com/store/apps/details?id=lornetix.videomake.rmagicallysn.ackvideo");
                SaveVideoActivity.this.startActivity(Intent.createChooser(intent, "Share File Using!"));
            }
        });
        this.fullPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isPlaying starts true, matching the setPlayWhenReady(true) call at the end of onCreate. Each
                // tap flips it.
                if (SaveVideoActivity.this.isPlaying) {
                    SaveVideoActivity.this.isPlaying = false;
                    SaveVideoActivity.this.pausePlayer();
                } else {
                    SaveVideoActivity.this.isPlaying = true;
                    SaveVideoActivity.this.playIcon.setVisibility(View.GONE);
                    SaveVideoActivity.this.pauseIcon.setVisibility(View.VISIBLE);
                    SaveVideoActivity.this.player.setPlayWhenReady(true);
                    // Posted on a new Handler rather than one of the fields, so onDestroy's
                    // removeCallbacksAndMessages calls do not cancel it.
                    new Handler().postDelayed(new HideProgressRunnable(SaveVideoActivity.this), 1000);
                }
            }
        });
        Boolean.valueOf(getSharedPreferences("Rate_As", MODE_PRIVATE).getBoolean("checkRateas", true)).booleanValue();
        // Routes through onBackPressed so that the on-screen back arrow follows the same ad and
        // exit logic as the system back key.
        this.backButton = findViewById(R.id.imgBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveVideoActivity.this.onBackPressed();
            }
        });

        // initPlayer leaves playback paused. This starts it, matching the initial isPlaying value
        // of true.
        this.player.setPlayWhenReady(true);
    }

    // Copies the video to its final location, deletes the original and reloads the player on the copy.
    public void copyVideoToStorage() {
        try {
            // Setting the flag first means the share handlers will not retry after an IOException
            // below.
            this.isCopied = true;
            this.copiedVideoPath = AppUtils.newVideoPath(this);
            // try-with-resources closes both streams even when the channel transfer throws.
            try (FileInputStream fileInputStream = new FileInputStream(this.videoPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(this.copiedVideoPath)) {
                FileChannel channelIn = fileInputStream.getChannel();
                FileChannel channelOut = fileOutputStream.getChannel();
                // Asks for the whole source, from offset 0 to its size, in a single channel
                // transfer.
                channelIn.transferTo(0, channelIn.size(), channelOut);
            }
            File copiedFile = new File(this.copiedVideoPath);
            // Broadcasts a media-scan request for the new file so media indexes pick it up.
            Intent scanFileIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            scanFileIntent.setData(Uri.fromFile(copiedFile));
            sendBroadcast(scanFileIntent);
            // Removes the source file and logs the boolean result under the tag "Deleted".
            Log.d("Deleted", new File(this.videoPath).delete() + "");
            this.videoPath = this.copiedVideoPath;
            // The old player still points at the deleted source, so it is stopped, released and
            // cleared before initPlayer builds a new one on the copied path.
            this.player.stop(false);
            this.player.release();
            this.player = null;
            initPlayer();
        } catch (IOException e) {
            // Failures are only logged. videoPath then keeps the source path while isCopied is
            // already true.
            Log.e("Error: ", e.toString());
        }
    }

    public void initPlayer() {
        try {
            // Bandwidth meter without a transfer listener
            this.trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new BandwidthMeter() {
                @Override
                public TransferListener getTransferListener() {
                    return null;
                }

                @Override
                public void removeEventListener(BandwidthMeter.EventListener eventListener) {}

                @Override
                public void addEventListener(Handler handler, BandwidthMeter.EventListener eventListener) {}
            }));
            this.player = ExoPlayerFactory.newSimpleInstance(this, this.trackSelector);
        } catch (Exception exc) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exp_player");
            stringBuilder.append(exc.toString());
            Log.e("videoActivity", stringBuilder.toString());
        }
        // The HTTP factory, with user agent "exoplayer_video", is used only when videoPath does
        // not name an existing file.
        this.dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video", null);
        this.extractorsFactory = new DefaultExtractorsFactory();
        Uri videoUri = Uri.parse(this.videoPath);
        // Tests the raw path string as a file. For example, a path to an existing local .mp4 takes
        // the local DefaultDataSourceFactory branch, while a missing file or URL string falls
        // through to the HTTP source.
        if (new File(videoUri.toString()).exists()) {
            this.mediaSource = new ExtractorMediaSource(videoUri, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null);
        } else {
            this.mediaSource = new ExtractorMediaSource(Uri.parse(this.videoPath), this.dataSourceFactory, this.extractorsFactory, null, null);
        }

        this.playerView.setPlayer(this.player);
        // The first prepare call passes resetPosition true and resetState false.
        this.player.prepare(this.mediaSource, true, false);
        // Prepared paused; onCreate starts playback at its end, and the play/pause button restarts
        // it later.
        this.player.setPlayWhenReady(false);
        SaveVideoPlayerListener playerListener = new SaveVideoPlayerListener(this);
        // The listener is added straight into the inner player's listener list, wrapped in a
        // ListenerHolder. The preceding thread check asserts the call is on the player's
        // application thread.
        this.player.verifyApplicationThread();
        // Registers the player event listener
        this.player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(playerListener));
        // Seeks to window 0 at position 0, then prepares the same source again with the same
        // flags.
        this.player.seekTo(0, 0);
        this.player.prepare(this.mediaSource, true, false);
    }

    @SuppressLint("LongLogTag")
    public void shareToApp(String packageName) {

        // Sharing always uses the copied file, so a pending copy is done first.
        if (!this.isCopied) {
            copyVideoToStorage();
        }
        File file = new File(this.copiedVideoPath);
        Uri uri = FileProvider.getPathStrategy(this, getApplicationContext().getPackageName() + ".Provider").getUriForFile(file);

        PackageManager packageManager = getPackageManager();
        // Returns null when the package is not installed or has no launcher activity, which leads
        // to the toast branch.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName); //get intent for this package

        if (launchIntent != null) {
            try {
                // An ACTION_SEND restricted to one package and wrapped in a chooser.
                // FLAG_ACTIVITY_NEW_TASK is added to the inner share intent.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage(packageName);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.putExtra(Intent.EXTRA_TEXT, "Tiki-Tik Short Video" + " " + "https://play.google.com/store/apps/details?id=lornetix.videomake.rmagicallysn.ackvideo");
                share.setType("video/*");
                startActivity(Intent.createChooser(share, "Share File Using!"));
            } catch (Exception e) {
                Log.e("Exception +++++++++++++++++++++++", "" + e);
            }

        } else {
            Toast.makeText(this, "Not Install This App", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onBackPressed when interstitials are off. It pauses playback before leaving.
     */
    public final void closeScreen() {
        this.player.setPlayWhenReady(false);
        if (this.fromCreation) {
            finish();
        } else {
            // A screen reached without the creation flag opens CategoryActivity. finishAffinity
            // then closes every activity of this task beneath it, so back does not return here.
            startActivity(new Intent(this, CategoryActivity.class));
            finish();
            finishAffinity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending callbacks on the three field handlers. Runnables posted on fresh
        // Handler instances are not affected.
        this.handler.removeCallbacksAndMessages(null);
        this.callbackHandler.removeCallbacksAndMessages(null);
        this.delayHandler.removeCallbacksAndMessages(null);
        // Assumes player is non-null at this point.
        this.player.release();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Switches the icons as well, so returning to the screen shows the paused state, and the
        // next tap on the player plays.
        this.isPlaying = false;
        pausePlayer();
    }

    public void pausePlayer() {
        // The null check covers the window in copyVideoToStorage where player is cleared before
        // initPlayer assigns a new one.
        if (this.player != null) {
            // Shows the play icon and pauses playback. The delayed runnable hides the play icon
            // again after 1000 ms, so it only flashes.
            this.pauseIcon.setVisibility(View.GONE);
            this.playIcon.setVisibility(View.VISIBLE);
            this.player.setPlayWhenReady(false);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SaveVideoActivity.this.playIcon.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        // For display ad types "0" and "1", shows the progress dialog and hands control to
        // SaveVideoAdRunnable after 2000 ms. Any other value exits at once through closeScreen.
        if (this.appConfig.getDisplayAdType().equalsIgnoreCase("0") || this.appConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            this.progressDialogHelper.show();
            new Handler().postDelayed(new SaveVideoAdRunnable(this), 2000);
        } else {
            closeScreen();
        }
    }
}
