/*
 * Runs the create step for the template held in PlayerActivity.selectedVideo. onCreate makes one
 * empty slot per noOfImage, streams the preview from videoUrl and wires the back and create
 * buttons. openPhotoChooser records the slot and starts PhotoChooseActivity; its result goes on to
 * CropActivity, whose cropped path fills that slot. createVideo refuses while any slot is empty;
 * otherwise CreateVideoTask writes creating.mp4 in app files and hands its path to
 * SaveVideoActivity.
 */
package lornetix.videomake.rmagicallysn.ackvideo.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ImageSelectionAdapter;
import app.model.VideoDetails;
import app.ui.handlers.VideoCreatingDialogClick;
import app.ui.handlers.VideoCreatingDismissClick;
import app.ui.handlers.VideoCreatingExitClick;
import app.ui.handlers.VideoCreatingBandwidthMeter;
import app.ui.handlers.VideoCreatingPlayerEventListener;
import app.ui.PlayerActivity;
import app.util.AppUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import lornetix.videomake.rmagicallysn.ackvideo.Crop.CropActivity;
import lornetix.videomake.rmagicallysn.ackvideo.R;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Rational;

import java.io.File;
import java.io.IOException;

/**
 * Fills the selected template's photo slots (picker, then crop) over its preview, then makes the
 * video: one still per slot, in slot order, with the template's frame image drawn over it.
 */
public class VideoCreatingActivity extends PlayerActivity {
    /**
     * Request codes that tell onActivityResult which step of pick then crop answered.
     */
    public static final int PICK_PHOTO = 1;
    public static final int CROP_PHOTO = 2;
    /**
     * The slot being filled; CropActivity names its output after it.
     */
    public static int selectedPosition;
    /**
     * First slot without an image, -1 once all are filled.
     */
    public int firstEmptyIndex;
    public Dialog goBackDialog;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public ProgressBar progressBar;
    public ImageSelectionAdapter adapter;
    public VideoDetails effect;
    /**
     * Where VideoPlayActivity unzipped the template.
     */
    public String templateFolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_creating);

        playerView = findViewById(R.id.pv_video_player);
        progressBar = findViewById(R.id.progress_create);
        effect = PlayerActivity.selectedVideo;
        // Needs selectedVideo to be set. The folder name is everything after the last '/' of the
        // zip path, extension kept: a path ending in /t1.zip gives the templates folder plus
        // t1.zip/.
        templateFolder = AppUtils.getTemplatesFolder(this) + effect.path.substring(effect.path.lastIndexOf('/') + 1) + File.separator;

        adapter = new ImageSelectionAdapter(this);
        // "" marks an unfilled slot. With 3 images the list is three "" and indexOf gives 0; with
        // 0 images it gives -1.
        for (int i = 0; i < effect.noOfImage; i++) {
            adapter.paths.add("");
        }
        firstEmptyIndex = adapter.paths.indexOf("");
        RecyclerView slotList = findViewById(R.id.rv_images);
        // Horizontal, not reversed.
        slotList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        slotList.setAdapter(adapter);

        goBackDialog = new Dialog(this);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        goBackDialog.setContentView(R.layout.dialog_go_back);
        goBackDialog.findViewById(R.id.bt_leave).setOnClickListener(new VideoCreatingExitClick(this));
        goBackDialog.findViewById(R.id.bt_stay).setOnClickListener(new VideoCreatingDismissClick(this));

        // Goes through onBackPressed so the icon also pauses the preview and asks before leaving.
        findViewById(R.id.ib_icon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.bt_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createVideo();
            }
        });

        // Adaptive track selection built on the BandwidthMeter that reports nothing.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new VideoCreatingBandwidthMeter(this))));
        // Streams the preview over HTTP with user agent exoplayer_video; the null handler and
        // listener mean no load events are reported.
        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse(effect.videoUrl),
                new DefaultHttpDataSourceFactory("exoplayer_video", null), new DefaultExtractorsFactory(), null, null);
        playerView.setPlayer(player);
        playerView.setKeepContentOnPlayerReset(true);
        // Set before prepare, so playback starts as soon as the media is ready.
        player.setPlayWhenReady(true);
        player.verifyApplicationThread();
        player.player.listeners.addIfAbsent(new BasePlayer.ListenerHolder(new VideoCreatingPlayerEventListener(this)));
        player.seekTo(0, 0);
        // resetPosition is true and resetState is false, so playback starts from window 0 at 0 ms.
        player.prepare(mediaSource, true, false);
    }

    public void openPhotoChooser(int position) {
        // Must be set before the picker starts, because the crop result is written into this slot.
        selectedPosition = position;
        startActivityForResult(new Intent(this, PhotoChooseActivity.class), PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel at either step leaves the slot as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICK_PHOTO) {
            // The picked path is passed on as a Uri extra, and the crop's answer comes back under
            // CROP_PHOTO.
            startActivityForResult(new Intent(this, CropActivity.class)
                    .putExtra("mUrl", Uri.parse(data.getStringExtra("imgUrl"))), CROP_PHOTO);
        } else if (requestCode == CROP_PHOTO) {
            // Uses the static selectedPosition, so it still has to hold the tapped slot when the
            // crop returns.
            adapter.paths.set(selectedPosition, data.getStringExtra("cropUrl"));
            adapter.notifyDataSetChanged();
            // Example: slots [a, "", c] give 1, and filling slot 1 then gives -1.
            firstEmptyIndex = adapter.paths.indexOf("");
        }
    }

    public void createVideo() {
        // While any slot is empty, the select-all dialog shows and nothing is encoded.
        if (firstEmptyIndex != -1) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_select_all);
            dialog.findViewById(R.id.bt_dialog_ok).setOnClickListener(new VideoCreatingDialogClick(this, dialog));
            dialog.show();
            return;
        }
        // The preview pauses and is replaced by the progress bar until the task ends; showPreview
        // reverses this.
        player.setPlayWhenReady(false);
        playerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        new CreateVideoTask().execute();
    }

    /**
     * Back to the template's preview after a create.
     */
    public void showPreview() {
        progressBar.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        // Rewinds only. playWhenReady stays false from createVideo, so the preview waits paused.
        player.seekTo(0, 0);
    }

    /**
     * Inner class that reads effect, adapter and templateFolder from the activity. It returns the
     * output path, or null after an IOException.
     */
    public class CreateVideoTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // CropActivity scales its output to (cropHeight, cropWidth) as width and height.
            int width = effect.cropHeight;
            // Example: cropHeight 720 and cropWidth 1280 give frames 720 wide and 1280 high.
            int height = effect.cropWidth;
            Bitmap frame = null;
            File[] files = new File(templateFolder).listFiles();
            // files is null when the folder is missing or unreadable, and then no frame is drawn.
            if (files != null) {
                for (File file : files) {
                    // Each .png found replaces the last, so with several the last one listed wins,
                    // and listFiles gives no fixed order.
                    if (file.getName().toLowerCase().endsWith(".png")) {
                        frame = BitmapFactory.decodeFile(file.getPath());
                    }
                }
            }
            // A fixed name in the app files folder, so each create overwrites the previous output.
            File output = new File(getFilesDir(), "creating.mp4");
            try {
                // Example for the rate below: duration 15 over 5 slots gives 3000 ms, that is
                // 1000/3000 fps. The int division truncates, so 10 over 3 slots gives 3333 ms.
                FileChannelWrapper channel = NIOUtils.writableChannel(output);
                // One frame per image, each lasting an equal share (in ms) of the template's duration.
                SequenceEncoder encoder = SequenceEncoder.createWithFps(channel,
                        Rational.R(1000, (int) (effect.duration * 1000 / adapter.paths.size())));
                // One bitmap, canvas and pixel buffer serve every frame, and each photo is drawn
                // over the previous one.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Rect bounds = new Rect(0, 0, width, height);
                int[] pixels = new int[width * height];
                for (String path : adapter.paths) {
                    // A null source rect draws the whole photo stretched to the bounds, without
                    // keeping its aspect ratio.
                    canvas.drawBitmap(BitmapFactory.decodeFile(path), null, bounds, null);
                    if (frame != null) {
                        // Drawn after the photo so the frame sits on top; its transparent parts
                        // let the photo show through.
                        canvas.drawBitmap(frame, null, bounds, null);
                    }
                    // Copies the pixels row-major as ARGB ints with a stride of width.
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    Picture picture = Picture.create(width, height, ColorSpace.RGB);
                    byte[] rgb = picture.getPlaneData(0);
                    // jcodec keeps samples shifted by -128.
                    for (int i = 0; i < pixels.length; i++) {
                        // Interleaved R, G, B at 3*i. Example: a channel of 255 stores 127, and 0
                        // stores -128.
                        rgb[3 * i] = (byte) (((pixels[i] >> 16) & 0xff) - 128);
                        rgb[3 * i + 1] = (byte) (((pixels[i] >> 8) & 0xff) - 128);
                        rgb[3 * i + 2] = (byte) ((pixels[i] & 0xff) - 128);
                    }
                    encoder.encodeNativeFrame(picture);
                }
                // finish completes the MP4 before the channel is closed.
                encoder.finish();
                NIOUtils.closeQuietly(channel);
            } catch (IOException e) {
                Log.e("VideoCreating", e.toString());
                // null makes onPostExecute show the failure toast.
                return null;
            }
            return output.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            // Restores the preview on both success and failure.
            showPreview();
            if (path == null) {
                Toast.makeText(VideoCreatingActivity.this, R.string.creating_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses the same saved_file_path key that openPlayer uses.
            startActivity(new Intent(VideoCreatingActivity.this, SaveVideoActivity.class).putExtra("saved_file_path", path));
        }
    }

    @Override
    public void onBackPressed() {
        // Pauses before asking; the dialog's buttons decide whether to leave or stay.
        player.setPlayWhenReady(false);
        goBackDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the preview when the screen leaves the foreground; nothing in this class sets it
        // to play again.
        player.setPlayWhenReady(false);
    }
}
